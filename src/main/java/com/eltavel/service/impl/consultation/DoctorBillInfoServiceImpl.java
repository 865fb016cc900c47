/*
 * Creates doctor bill records and pages through them for listing. addOne first checks whether a
 * bill already exists. It then reads the doctor's current balance from the doctor API, derives the
 * before and after balances and the audited amount from the bill type, and inserts one row.
 * getListByCondition narrows the bills to a comma-joined list of doctor ids. Those ids come from
 * the hospital membership, a name or phone search and two free-text searches. It then runs one
 * paged mapper query and fills each row with doctor details and the patient name. billTitle and
 * billRow build spreadsheet headers and cells in the same ten-column order.
 */
package com.eltavel.service.impl.consultation;

import com.eltavel.common.PageResult;
import com.eltavel.config.RemoteCallAddressConfig;
import com.eltavel.dao.consultation.DoctorBillInfoEntityMapper;
import com.eltavel.enums.BillBusinessTypeEnum;
import com.eltavel.enums.BillTypeEnum;
import com.eltavel.enums.UserTypeEnum;
import com.eltavel.feign.IAliSmsApiClient;
import com.eltavel.feign.IDoctorApiClient;
import com.eltavel.feign.IOrganizationApiClient;
import com.eltavel.pojo.entity.consultation.ConsultationEntity;
import com.eltavel.pojo.entity.consultation.DoctorBillInfoEntity;
import com.eltavel.pojo.vo.consultation.BillListQuery;
import com.eltavel.pojo.vo.consultation.BillListVo;
import com.eltavel.pojo.vo.consultation.DoctorBillVo;
import com.eltavel.remotecall.UserCenterRemote;
import com.eltavel.service.cosultation.ConsultationService;
import com.eltavel.service.cosultation.DoctorBillInfoService;
import com.eltavel.util.PushInfoManagerUtils;
import com.eltavel.util.UuidUtils;
import com.doctoruser.api.pojo.dto.BaseDTO;
import com.doctoruser.api.pojo.dto.doctor.DoctorSearchDTO;
import com.doctoruser.api.pojo.dto.doctor.FuzzyQueryDoctorDTO;
import com.doctoruser.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.doctoruser.api.pojo.vo.basedata.doctor.ListDoctorVO;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.lordeza.commons.core.response.BaseResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;

@Service
public class DoctorBillInfoServiceImpl implements DoctorBillInfoService {
    private static final Logger log = LoggerFactory.getLogger(DoctorBillInfoServiceImpl.class);

    /**
     * Holds -99 and is not read anywhere in this class.
     */
    private static final Integer bill_invalid = -99;

    //账单状态 -1未结算
    private static final int STATUS_INVALID = -1;

    //账单状态 1已结算
    private static final int STATUS_VALID = 1;

    @Autowired
    private DoctorBillInfoEntityMapper doctorBillInfoEntityMapper;
    @Autowired
    private IDoctorApiClient doctorApiClient;
    @Autowired
    private ConsultationService consultationService;
    @Autowired
    PushInfoManagerUtils pushInfoManagerUtils;
    @Autowired
    private IAliSmsApiClient aliSmsApiClient;

    @Autowired
    private IOrganizationApiClient organizationApiClient;

    @Autowired
    private RestTemplate restTemplate;
    @Autowired
    private UserCenterRemote userCenterRemote;
    @Autowired
    private RemoteCallAddressConfig remoteCallAddressConfig;


    @Override
    @Transactional //just create a bill，don't subtract/add balance.
    public DoctorBillInfoEntity addOne(DoctorBillVo doctorBillVo) {
        // The mapper is given the business id and the doctor id. Any positive count stops here, so
        // saving the same business event again adds no second bill.
        int billCount = doctorBillInfoEntityMapper.countByDoctorIdAndBusinessId(doctorBillVo.getBusinessId(), doctorBillVo.getDoctorId());
        if (billCount > 0) {
            log.error("=====由于多次修改保存会诊报告,账单已经存在，不重复添加！=====");
            // A duplicate yields an empty entity rather than null. Null is returned only when the
            // insert reports no affected row.
            return new DoctorBillInfoEntity();
        }
        DoctorEntityInfoVO doctorEntityInfoVO = this.getDoctorInfo(doctorBillVo.getDoctorId());
        // A missing balance counts as zero, so the BigDecimal arithmetic below has a value to work
        // with.
        if (doctorEntityInfoVO.getBalance() == null) {
            doctorEntityInfoVO.setBalance(BigDecimal.ZERO);
        }
        DoctorBillInfoEntity result = new DoctorBillInfoEntity();
        result.setUuid(UuidUtils.generateUUID());
        result.setDoctorId(doctorBillVo.getDoctorId());
        result.setSource(doctorBillVo.getSource());
        result.setType(doctorBillVo.getType());
        result.setSponsor(doctorBillVo.getSponsor());
        result.setOriginalMoney(doctorBillVo.getOriginalMoney());
        // A missing subsidy becomes zero. Taxation is always zero in this method, so it never
        // changes the amounts computed below.
        BigDecimal subsidyMoney = doctorBillVo.getSubsidyMoney() == null ? BigDecimal.ZERO : doctorBillVo.getSubsidyMoney();
        result.setSubsidyMoney(subsidyMoney);
        result.setTaxationMoney(BigDecimal.ZERO);

        // Example: the balance reads 70 after a withdrawal of 30 has already been taken, so the
        // pre-account is recorded as 100.
        if (doctorBillVo.getBusinessType() == BillBusinessTypeEnum.WITHDRAW.getValue()) {
            //提现时余额已扣除，账单的原余额需要加回提现金额
            result.setPreAccount(doctorEntityInfoVO.getBalance().add(doctorBillVo.getOriginalMoney()));
        } else {
            result.setPreAccount(doctorEntityInfoVO.getBalance());
        }
        // Income and commission give audit = original + subsidy - tax and leave curAccount unset.
        // Expend gives audit = original + tax and cur = pre - audit, so a pre of 100 and an
        // original of 30 give an audit of 30 and a cur of 70. Any other type leaves both audit and
        // cur unset.
        if (result.getType() == BillTypeEnum.INCOME.getValue() || result.getType() == BillTypeEnum.COMMISSION.getValue()) {
            result.setAuditMoney(result.getOriginalMoney().add(result.getSubsidyMoney()).subtract(result.getTaxationMoney()));
        } else if (result.getType() == BillTypeEnum.EXPEND.getValue()) {
            result.setAuditMoney(result.getOriginalMoney().add(result.getTaxationMoney()));
            result.setCurAccount(result.getPreAccount().subtract(result.getAuditMoney()));
        }
        result.setRemark(doctorBillVo.getRemark());

        //set the user service related values.
        result.setBusinessId(doctorBillVo.getBusinessId());
        result.setBusinessType(doctorBillVo.getBusinessType());
        // Only 1 (settled) and -1 (unsettled) are copied to the bill. Any other status value
        // leaves the status unset on the inserted row.
        if (doctorBillVo.getBillStatus() == STATUS_VALID) {
            result.setStatus(STATUS_VALID);
        } else if (doctorBillVo.getBillStatus() == STATUS_INVALID) {
            result.setStatus(STATUS_INVALID);
        }

        // For withdrawals the actual money equals the audited amount, so a withdrawal of 30
        // records 30 in both fields.
        if (doctorBillVo.getBusinessType() == BillBusinessTypeEnum.WITHDRAW.getValue()) {
            result.setActualMoney(result.getAuditMoney());
        }

        // insertSelective writes only the fields set above. The populated entity is returned only
        // when at least one row was inserted.
        int addFlag = doctorBillInfoEntityMapper.insertSelective(result); //直接调sql 插入账单数据。
        if (addFlag > 0) {
            return result;
        }
        return null;
    }

    /**
     * Narrows the Long id with intValue, which keeps only the low 32 bits, and returns the
     * response data as is. addOne and the listing loop both depend on it for balance, name and
     * department.
     */
    private DoctorEntityInfoVO getDoctorInfo(Long doctorId) {
        BaseDTO baseDTO = new BaseDTO();
        baseDTO.setId(doctorId.intValue());
        BaseResponse<DoctorEntityInfoVO> doctorEntityInfoVOBaseResponse = doctorApiClient.endQueryDoctorDetailInfo(baseDTO);

        return doctorEntityInfoVOBaseResponse.getData();
    }

    @Override
    public PageResult<List<BillListVo>> getListByCondition(BillListQuery billListQuery) {
        // If either value is missing, both are reset to page 1 and size 10. A page size sent
        // without a page number is therefore replaced.
        if (billListQuery.getPageNum() == null || billListQuery.getPageSize() == null) {
            billListQuery.setPageNum(1);
            billListQuery.setPageSize(10);
        }
        PageResult<List<BillListVo>> result = new PageResult<>();
        com.github.pagehelper.Page<BillListVo> voList = new com.github.pagehelper.Page<BillListVo>();

        String hospitalIds = "";

        if (!"DO_NOTHING".equals(hospitalIds)) {
            billListQuery.setHospitalIds(hospitalIds);
        }

        //根据医院id，获取该医院的所有医生的doctorId
        List<Integer> hospitalIdList = new ArrayList<>();
        // A single hospital id becomes a one-element list for the organization API. Without one,
        // no hospital filter is applied.
        Long hospitalId = billListQuery.getHospitalId();
        if (hospitalId != null) {
            hospitalIdList.add(hospitalId.intValue());
        }

        String doctorIdsByHospitalId = "";
        if (!hospitalIdList.isEmpty()) {
            BaseResponse<List<Integer>> doctorIdListResponse = organizationApiClient.listDoctorInOrgan(hospitalIdList);
            List<Integer> doctorIdList = doctorIdListResponse.getData();
            // A hospital with no doctors returns a PageResult with nothing set, and the bill query
            // is skipped.
            if (doctorIdList == null || doctorIdList.isEmpty()) {
                return result;
            }
            List<String> doctorIdStrList = doctorIdList.stream().map(id -> id.toString()).collect(Collectors.toList());
            // Example: doctors [3, 7] become "3,7", which is later split again for the
            // intersection.
            doctorIdsByHospitalId = String.join(",", doctorIdStrList);
        }

        FuzzyQueryDoctorDTO fuzzyQueryDoctorDTO = new FuzzyQueryDoctorDTO();
        // The fuzzy search is sent with doctorId 0 and the requested doctor name. Its matches
        // decide the whole result, because an empty or null match list falls through to the empty
        // result at the end.
        fuzzyQueryDoctorDTO.setDoctorId(0);
        fuzzyQueryDoctorDTO.setSearchParam(billListQuery.getDoctorName());
        BaseResponse<List<ListDoctorVO>> baseResponse = doctorApiClient.queryDoctorListByNameOrTelphone(fuzzyQueryDoctorDTO);

        List<ListDoctorVO> listDoctorVOS = baseResponse.getData();
        if (listDoctorVOS != null && !listDoctorVOS.isEmpty()) {

            List<String> doctorIdList = listDoctorVOS.stream().map(listDoctorVo -> listDoctorVo.getDoctorId().toString()).collect(Collectors.toList());
            String doctorIds = String.join(",", doctorIdList);
            // With a hospital given, only the doctors matched by name who work there qualify.
            if (!doctorIdsByHospitalId.isEmpty()) {
                // Example: name matches "3,5,9" and hospital doctors "3,7" leave "3". If the
                // intersection is empty, an empty result is returned.
                doctorIdList.retainAll(Arrays.asList(doctorIdsByHospitalId.split(",")));
                if (doctorIdList.isEmpty()) {
                    return result;
                }
                doctorIds = String.join(",", doctorIdList);
            }
            billListQuery.setDoctorIds(doctorIds);

            String searchText = billListQuery.getSearchText();
            String searchTextBill = billListQuery.getSearchTextBill();
            // The search text is resolved to doctor ids with a type-2 doctor search and is
            // overwritten in the query with those ids joined by commas. No matching doctor ends
            // the listing with an empty result.
            if (StringUtils.isNotBlank(searchText)) {
                DoctorSearchDTO doctorSearchDTO = new DoctorSearchDTO();
                doctorSearchDTO.setSearchParam(searchText);
                doctorSearchDTO.setType(2);
                BaseResponse<List<Integer>> doctorIdListResponse = doctorApiClient.endQueryDoctorInfo(doctorSearchDTO);
                List<Integer> doctorIdListFromSearchText = doctorIdListResponse.getData(); //可能为空。
                if (doctorIdListFromSearchText == null || doctorIdListFromSearchText.isEmpty()) {
                    return result;
                }
                List<String> doctorIdStrListFromSearchText = doctorIdListFromSearchText.stream().map(id -> id.toString()).collect(Collectors.toList());
                String doctorIdsFromSearchText = String.join(",", doctorIdStrListFromSearchText);
                billListQuery.setSearchText(doctorIdsFromSearchText);
            }

            if (StringUtils.isNotBlank(searchTextBill)) {
                // The raw bill search text is first copied into businessId. It is then replaced by
                // doctor ids from the same type-2 search, so the mapper receives both the original
                // text and the resolved ids.
                billListQuery.setBusinessId(billListQuery.getSearchTextBill());
                DoctorSearchDTO doctorSearchDTO = new DoctorSearchDTO();
                doctorSearchDTO.setSearchParam(searchTextBill);
                doctorSearchDTO.setType(2);

                BaseResponse<List<Integer>> doctorIdListResponse = doctorApiClient.endQueryDoctorInfo(doctorSearchDTO);
                List<Integer> doctorIdListFromSearchTextBill = doctorIdListResponse.getData(); //可能为空。
                if (doctorIdListFromSearchTextBill == null || doctorIdListFromSearchTextBill.isEmpty()) {
                    return result;
                }
                List<String> doctorIdStrListFromSearchTextBill = doctorIdListFromSearchTextBill.stream().map(id -> id.toString()).collect(Collectors.toList());
                String doctorIdsFromSearchTextBill = String.join(",", doctorIdStrListFromSearchTextBill);
                billListQuery.setSearchTextBill(doctorIdsFromSearchTextBill);
            }

            // PageHelper pages only the next MyBatis query run on this thread, so paging starts
            // here, after every early return above.
            PageHelper.startPage(billListQuery.getPageNum(), billListQuery.getPageSize());
            // The returned Page carries the total and page count from PageHelper. Each entity on
            // it triggers one doctor API call and one consultation lookup below.
            Page<DoctorBillInfoEntity> entityPage = doctorBillInfoEntityMapper.selectByCondition(billListQuery);
            for (DoctorBillInfoEntity entity : entityPage) {
                BillListVo vo = new BillListVo();
                vo.setDoctorBillInfoEntity(entity);
                DoctorEntityInfoVO doctorEntityInfoVO = getDoctorInfo(entity.getDoctorId());
                vo.setBalance(doctorEntityInfoVO.getBalance());
                vo.setDoctorName(doctorEntityInfoVO.getName());
                vo.setHospitalName(doctorEntityInfoVO.getHospitalDeptName());
                vo.setStandardDept(doctorEntityInfoVO.getStdFirstDeptName());
                vo.setTelephone(doctorEntityInfoVO.getContactMobile());
                vo.setUserType(doctorEntityInfoVO.getDoctorType()); //userType 填充doctorType
                String orderViewId = entity.getBusinessId();
                // The bill's business id is used as the consultation view id. The patient name is
                // filled only when a consultation is found.
                ConsultationEntity consultationEntity = consultationService.selectByViewId(orderViewId);
                if (consultationEntity != null)
                    vo.setPatientName(consultationEntity.getPatientName());
                voList.add(vo);
            }
            //只有两条账单时，业务类型较大的排在前面
            if (entityPage != null && entityPage.size() == 2 && voList.get(1).getDoctorBillInfoEntity().getBusinessType() > voList.get(0).getDoctorBillInfoEntity().getBusinessType()) {
                Collections.reverse(voList);
            }

            // Total and pages come from the paged query, while page number and size echo the
            // request, including the defaults set above.
            result.setTotal(entityPage.getTotal());
            result.setPages(entityPage.getPages());
            result.setPageNum(billListQuery.getPageNum());
            result.setPageSize(billListQuery.getPageSize());

            result.setPageData(voList);
            return result;
        }
        // Reached when the name search matched no doctor, so no bill query runs and the PageResult
        // has nothing set.
        return result;
    }

    /**
     * Column headers in the same order as the cells appended by billRow: id, doctor name, business
     * id, hospital, department, service type, telephone, user type, money and status.
     */
    private List<String> billTitle() {
        List<String> result = new ArrayList<>();
        result.add("编号");              //id
        result.add("医生姓名");          //name
        result.add("诊疗订单编号");       //businessId
        result.add("医院名称");          //hospitalName
        result.add("科室");              //standardDept
        result.add("服务类型");          //businessType
        result.add("联系方式");          //telephone
        result.add("类型");              //userType
        result.add("操作金额");            //actualMoney
        result.add("订单状态");          //billStatus
        return result;
    }

    /**
     * Produces one row per view object, in the order of the input list.
     */
    private List<List<Object>> billToExcel(List<BillListVo> listVos) {
        List<List<Object>> result = new ArrayList<>();
        for (BillListVo vo : listVos) {
            result.add(billRow(vo));
        }
        return result;
    }

    private List<Object> billRow(BillListVo vo) {
        List<Object> result = new ArrayList<>();
        DoctorBillInfoEntity entity = vo.getDoctorBillInfoEntity();
        result.add(entity.getId());
        result.add(vo.getDoctorName());//医生姓名     name
        result.add(entity.getBusinessId());   //诊疗订单编号    businessId
        result.add(vo.getHospitalName());  //医院名称       hospitalName
        result.add(vo.getStandardDept());  //科室          standardDept
        //服务类型      businessType
        try {
            // If resolving the enum or its display throws a RuntimeException, an empty string is
            // added instead, so the remaining cells stay under their headers.
            result.add(BillBusinessTypeEnum.getByValue(entity.getBusinessType()).getDisplay());
        } catch (RuntimeException e) {
            result.add("");
        }
        result.add(vo.getTelephone());//联系方式   telephone
        //医生类型   usertype
        try {
            // The user type holds the doctor type copied in the listing loop. It falls back to an
            // empty cell in the same way as the service type.
            result.add(UserTypeEnum.getByValue(vo.getUserType()).getDisplay());
        } catch (RuntimeException e) {
            result.add("");
        }
        result.add(entity.getActualMoney());//operationMoney
        //billStatus 订单状态为-1，待处理，1 已划拨
        if (entity.getStatus() == STATUS_VALID) {
            result.add("已划拨");
        } else if (entity.getStatus() == STATUS_INVALID) {
            result.add("待处理");
        }
        return result;
    }

}
