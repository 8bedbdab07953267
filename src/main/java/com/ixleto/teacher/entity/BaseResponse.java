package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

/**
 * 通用的响应数据基类
 */
public class BaseResponse extends BaseResult {

}
