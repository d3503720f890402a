/*
 * Declares an empty class that RelationService creates lazily as its remoteService.
 */
package com.h.edu.account.core.service.relation

class RelationServiceRemote
