/*
 * Declares lookup by id, insert and update for amount review entities; insert and update return
 * the entity itself rather than a row count.
 */
package com.eltavel.service.cosultation;

import com.eltavel.pojo.entity.consultation.ConsultationAmountReviewEntity;

public interface ConsultationAmountReviewService {

    ConsultationAmountReviewEntity queryById(Long id);

    ConsultationAmountReviewEntity insert(ConsultationAmountReviewEntity consultationAmountReview);

    ConsultationAmountReviewEntity update(ConsultationAmountReviewEntity consultationAmountReview);

}
