-- CMS所读取的表
CREATE TABLE TB_PC_DICT (
    dict_typeid VARCHAR(32) NOT NULL,
    dict_id VARCHAR(32) NOT NULL,
    dict_name VARCHAR(128),
    dict_status VARCHAR(3),
    city_id VARCHAR(8),
    dict_index INTEGER
);

CREATE TABLE TB_SM_ORG (
    org_id BIGINT NOT NULL PRIMARY KEY,
    parent_org_id BIGINT
);

CREATE TABLE TB_SM_SYSSTAFF (
    staff_id VARCHAR(32) NOT NULL PRIMARY KEY,
    staff_name VARCHAR(64),
    staff_orgid BIGINT,
    city_id VARCHAR(8)
);
