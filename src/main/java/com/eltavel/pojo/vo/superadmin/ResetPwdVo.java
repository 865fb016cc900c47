/*
 * Password-reset request: login name, new password, and resetType choosing SMS (1) or old-password
 * (2) verification.
 */
package com.eltavel.pojo.vo.superadmin;

import lombok.Data;

@Data
public class ResetPwdVo {

  /** 短信 */
  public final static Integer TYPE_MSG = 1;
  /** 旧密码 */
  public final static Integer TYPE_OLDPWD = 2;

  private String loginName;

  private Integer resetType;

  private String oldPwd;

  private String newPwd;
}
