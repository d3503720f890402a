package com.h.edu.account.core.service.a.b

/**
 * <p>关系模块</p>
 */
interface RelationService {

}
