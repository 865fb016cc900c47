/*
 * Fills a Word template with a referral's patient and hospital details and writes the result as a
 * .docx file. The referral type picks the template, and null fields become a blank. The output
 * name joins the target folder, the patient name and a timestamp. The file is written only if that
 * name stays inside the folder; failures are logged, not thrown.
 */
package com.eltavel.util;

import cn.afterturn.easypoi.word.WordExportUtil;

import com.eltavel.pojo.entity.referral.ReferralEntity;

import java.io.FileOutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WordUtils {

	private static final Logger log = LoggerFactory.getLogger(WordUtils.class);

	/**
	 * Referral type value that selects the rollback template instead of the rollout one.
	 */
	public static final Integer ROll_BACK_TYPE = 2;


	public static void saveWord(ReferralEntity referralEntity, String wordPath){
		log.info(wordPath+"---------->"+referralEntity.toString());

		// Millisecond timestamp used in the file name and in the probe path for the folder check
		// below.
		String dateTime = DateFormatUtils.format(new Date(), "yyyyMMdd_HHmmssSSS");
		String year = DateFormatUtils.format(new Date(), "yyyy");
		String month = DateFormatUtils.format(new Date(), "MM");
		String day = DateFormatUtils.format(new Date(), "dd");
		String templPath = "template/rollout.docx";

		if(referralEntity.getType() == ROll_BACK_TYPE){
			templPath = "template/rollback.docx";
		}
		Map<String, Object> param = new HashMap<>();
		param.put("hospitalName",referralEntity.getHospitalName());
		param.put("name",referralEntity.getPatientName());
		// Gender 1 maps to 男; any other value is printed as 女.
		if(referralEntity.getPatientGender() ==1){
			param.put("sex","男");
		}else {
			param.put("sex","女");
		}
        // A single space instead of null keeps each template placeholder filled with a blank.
        param.put("cardNo", referralEntity.getViewId() == null ? " " : referralEntity.getViewId());
		param.put("age",referralEntity.getPatientAge() == null ? " " : referralEntity.getPatientAge());
		param.put("phone",referralEntity.getPatientPhone() == null ? " " : referralEntity.getPatientPhone() );
		param.put("idCard",referralEntity.getPatientCardNo() == null ? " " : referralEntity.getPatientCardNo() );
		param.put("rhname",referralEntity.getReceiveHospitalName() == null ? " " : referralEntity.getReceiveHospitalName());
		param.put("rdname",referralEntity.getReceiveDeptDetailName() == null ? " " : referralEntity.getReceiveDeptDetailName());
		param.put("dname",referralEntity.getDoctorName() == null ? " " : referralEntity.getDoctorName());
		param.put("rname",referralEntity.getReceiveDoctorName() == null ? " " : referralEntity.getReceiveDoctorName());
		param.put("cbzd",referralEntity.getPrimaryDiagno() == null ? " " : referralEntity.getPrimaryDiagno());
		param.put("zzmd",referralEntity.getReferralPurpose() == null ? " " : referralEntity.getReferralPurpose());
		param.put("year",year);
		param.put("month",month);
		param.put("day",day);
		try {
			//按模板生成文档，写入wordPath目录
			String fileName = wordPath+param.get("name")+dateTime+".docx";
			// wordPath is concatenated, not joined, so it must end with a separator. The parent of
			// wordPath plus the timestamp gives the intended folder. E.g. with /data/word/ and
			// name abc, /data/word/abc….docx passes, while the name ../abc normalises into /data
			// and is rejected.
			Path baseDir = Paths.get(wordPath+dateTime+".docx").toAbsolutePath().normalize().getParent();
			Path target = Paths.get(fileName).toAbsolutePath().normalize();
			// A null parent means wordPath names no folder; in either case the method returns
			// without writing.
			if(baseDir == null || !target.startsWith(baseDir)){
				log.error("word文件路径无效: "+fileName);
				return;
			}
			XWPFDocument doc = WordExportUtil.exportWord07(templPath,param);
			// try-with-resources closes the stream even if write throws.
			try (FileOutputStream fos = new FileOutputStream(fileName)) {
				doc.write(fos);
			}
		}catch (Exception e){
			// The error is logged and swallowed, so callers cannot tell whether a file was
			// written.
			log.error("word模板写入失败");
			e.printStackTrace();
		}
	}
}
