-- Database schema of the remote consultation service (MySQL / MariaDB).

CREATE TABLE IF NOT EXISTS consultation (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    view_id VARCHAR(255),
    user_id BIGINT,
    sub_user_uuid VARCHAR(255),
    case_id BIGINT,
    case_uuid VARCHAR(255),
    type INT,
    application_channels INT,
    initiator_type INT,
    dept_type INT,
    service_code INT,
    patient_id BIGINT,
    patient_name VARCHAR(255),
    patient_sex INT,
    patient_age INT,
    patient_id_card VARCHAR(255),
    patient_phone VARCHAR(255),
    patient_signature TEXT,
    patient_signer_relationship INT,
    patient_informed_consent_url TEXT,
    doctor_id BIGINT,
    doctor_name VARCHAR(255),
    doctor_phone VARCHAR(255),
    doctor_dep_id BIGINT,
    doctor_dep_name VARCHAR(255),
    doctor_hospital_id BIGINT,
    doctor_hos_name VARCHAR(255),
    doctor_first_dept_id BIGINT,
    doctor_first_dept_name VARCHAR(255),
    doctor_second_dept_id BIGINT,
    doctor_second_dept_name VARCHAR(255),
    doctor_dist_code BIGINT,
    expert_id BIGINT,
    expert_name VARCHAR(255),
    expert_phone VARCHAR(255),
    expert_type INT,
    expert_dep_id BIGINT,
    expert_dept_name VARCHAR(255),
    expert_hospital_id BIGINT,
    expert_hos_name VARCHAR(255),
    expert_first_dept_id BIGINT,
    expert_first_dept_name VARCHAR(255),
    expert_second_dept_id BIGINT,
    expert_second_dept_name VARCHAR(255),
    expert_dist_code BIGINT,
    price DECIMAL(10,2),
    accompany_fee DECIMAL(10,2),
    amission_fee DECIMAL(10,2),
    service_fee DECIMAL(10,2),
    pay_state INT,
    pay_type INT,
    pay_time VARCHAR(255),
    consultation_date VARCHAR(255),
    consultation_time VARCHAR(255),
    accept_time VARCHAR(255),
    begin_time VARCHAR(255),
    finish_time VARCHAR(255),
    closed_time VARCHAR(255),
    video_url TEXT,
    video_time VARCHAR(255),
    group_id VARCHAR(255) DEFAULT '',
    dcm_file_url TEXT,
    dcm_pack_url TEXT,
    consultation_opinion_uuid VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS consultation_report (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    view_id VARCHAR(255),
    order_view_id VARCHAR(255),
    order_type INT,
    diagnosis TEXT,
    treat_plan TEXT,
    attentions TEXT,
    signature TEXT,
    photo_report TEXT,
    reason TEXT
) DEFAULT CHARSET=utf8mb4;

-- Rows are written from PatientCaseInfoVO and read as PatientCaseInfoEntity; the columns cover both.
CREATE TABLE IF NOT EXISTS patient_case_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    view_id VARCHAR(255),
    user_id BIGINT,
    patient_view_id VARCHAR(255),
    patient_name VARCHAR(255),
    hospital_id BIGINT,
    hospital_name VARCHAR(255),
    dept_detail_name VARCHAR(255),
    doctor_id BIGINT,
    doctor_name VARCHAR(255),
    case_type INT,
    main_suit TEXT,
    past_history TEXT,
    present_history TEXT,
    family_history TEXT,
    medication_history TEXT,
    primary_diagno TEXT,
    consult_aim TEXT,
    treat_advice TEXT,
    normal_images TEXT,
    check_report_images TEXT,
    radio_graph_film_images TEXT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS consultation_pay_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    view_id BIGINT,
    order_view_id BIGINT,
    order_type INT,
    merchant_seq VARCHAR(255),
    bizsys_seq VARCHAR(255),
    trade_no VARCHAR(255),
    trade_type INT,
    total_price DECIMAL(10,2),
    pay_price DECIMAL(10,2),
    out_refund_no VARCHAR(255),
    operation_user_id BIGINT,
    out_refund_status INT,
    bank_trade_no VARCHAR(255),
    payment_time VARCHAR(255),
    refund_time VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS rtc_room (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    view_id VARCHAR(255),
    order_id BIGINT,
    order_type INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS doctor_bill_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    uuid VARCHAR(255),
    doctor_id BIGINT,
    source VARCHAR(255),
    type INT,
    sponsor INT,
    original_money DECIMAL(10,2),
    subsidy_money DECIMAL(10,2),
    taxation_money DECIMAL(10,2),
    audit_money DECIMAL(10,2),
    actual_money DECIMAL(10,2),
    pre_account DECIMAL(10,2),
    cur_account DECIMAL(10,2),
    remark VARCHAR(255),
    business_id VARCHAR(255),
    business_type INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS consultation_status_log (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    consultation_id BIGINT,
    view_id VARCHAR(255),
    from_status INT,
    to_status INT,
    expert_id BIGINT,
    price DECIMAL(10,2),
    pay_type INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS consultation_vedio (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    video_url TEXT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS consultation_amount_review (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    bussiness_view_id VARCHAR(255),
    business_type INT,
    doctor_id BIGINT,
    source VARCHAR(255),
    original_money DECIMAL(10,2),
    audit_money DECIMAL(10,2),
    initiator_type INT,
    remark VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tencent_web_rtc (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    user_sign TEXT,
    user_id BIGINT,
    view_id VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS consultation_special_configuration (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    hospital_id BIGINT,
    configuration BIGINT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS patient_other_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS patient_surgery_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS case_referral (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    referral_id BIGINT,
    case_id BIGINT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS other_info_referral (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    referral_id BIGINT,
    type INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS app_version (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    platform VARCHAR(255),
    name VARCHAR(255),
    is_on_line INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS super_admin_user (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    login_name VARCHAR(255),
    mobile_number VARCHAR(255),
    token VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
