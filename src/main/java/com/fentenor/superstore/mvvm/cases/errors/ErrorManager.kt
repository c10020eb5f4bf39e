package com.fentenor.superstore.mvvm.cases.errors

import com.fentenor.superstore.mvvm.data.error.Error
import com.fentenor.superstore.mvvm.data.error.mapper.ErrorMapper
import javax.inject.Inject

class ErrorManager @Inject constructor(private val errorMapper: ErrorMapper) : ErrorUseCase {

    override fun getError(errorCode: Int): Error {
        // getValue throws NoSuchElementException when errorCode has no entry in errorsMap.
        return Error(errorCode, errorMapper.errorsMap.getValue(errorCode))
    }
}
