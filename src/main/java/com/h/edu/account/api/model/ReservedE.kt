package com.h.edu.account.api.model

// 无字段的占位模型
class ReservedE {

}
