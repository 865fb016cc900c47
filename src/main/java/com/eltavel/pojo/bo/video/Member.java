package com.eltavel.pojo.bo.video;

import lombok.Data;

/**
 * 视频参与者
 */
@Data
public class Member {
}
