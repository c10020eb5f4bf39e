package com.fentenor.superstore.mvvm.cases.errors

import com.fentenor.superstore.mvvm.data.error.Error
import com.fentenor.superstore.mvvm.data.error.mapper.ErrorMapper
import javax.inject.Inject

class ErrorManager @Inject constructor(private val errorMapper: ErrorMapper) : ErrorUseCase {

    override fun getError(errorCode: Int): Error {
        // getValue falls back to the map's default (the connection message) for an unmapped code.
        return Error(errorCode, errorMapper.getErrorsMap().getValue(errorCode))
    }
}
