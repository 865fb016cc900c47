package com.eltavel.dao.consultation;

import com.eltavel.pojo.entity.consultation.ConsultationAmountReviewEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis mapper for amount review rows; queryById gives null when no row matches, and update
 * returns 0 when none is changed.
 */
@Mapper
public interface ConsultationAmountReviewMapper {

    /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    ConsultationAmountReviewEntity queryById(Long id);

    /**
     * 新增数据
     *
     * @param consultationAmountReview 实例对象
     * @return 影响行数
     */
    int insert(ConsultationAmountReviewEntity consultationAmountReview);

    /**
     * 修改数据
     *
     * @param consultationAmountReview 实例对象
     * @return 影响行数
     */
    int update(ConsultationAmountReviewEntity consultationAmountReview);
}
