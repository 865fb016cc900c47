/*
 * Thin service over ConsultationAmountReviewMapper for the review fee accumulation rows. Each
 * method forwards to the mapper and adds only the return handling noted below.
 */
package com.eltavel.service.impl.consultation;

import com.eltavel.dao.consultation.ConsultationAmountReviewMapper;
import com.eltavel.pojo.entity.consultation.ConsultationAmountReviewEntity;
import com.eltavel.service.cosultation.ConsultationAmountReviewService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 等待报告审核累计费用表服务实现类
 * </p>
 *
 */
@Service
public class ConsultationAmountReviewServiceImpl implements ConsultationAmountReviewService {
    @Autowired
    private ConsultationAmountReviewMapper consultationAmountReviewDao;

    /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    @Override
    public ConsultationAmountReviewEntity queryById(Long id) {
        return this.consultationAmountReviewDao.queryById(id);
    }

    /**
     * 新增数据
     *
     * @param consultationAmountReview 实例对象
     * @return 实例对象
     */
    @Override
    public ConsultationAmountReviewEntity insert(ConsultationAmountReviewEntity consultationAmountReview) {
        // The caller's own object is returned after the insert. It holds whatever the mapper left
        // in it rather than a fresh read.
        this.consultationAmountReviewDao.insert(consultationAmountReview);
        return consultationAmountReview;
    }

    /**
     * 修改数据
     *
     * @param consultationAmountReview 实例对象
     * @return 实例对象
     */
    @Override
    public ConsultationAmountReviewEntity update(ConsultationAmountReviewEntity consultationAmountReview) {
        // After the update the row is read again by id, so the result shows the stored values.
        // This relies on the argument carrying its id.
        this.consultationAmountReviewDao.update(consultationAmountReview);
        return this.queryById(consultationAmountReview.getId());
    }
}
