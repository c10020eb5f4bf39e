/*
 * Sealed result wrapper: each subclass sets only its own base fields, giving data, loading, an
 * error code with optional message, or an action flag.
 */
package com.fentenor.superstore.mvvm.data

sealed class Resource<out T>(
    val data: T? = null,
    val errorCode: Int? = null,
    val actionFlag: String? = null,
    val dataString: String? = null
) {

    class Success<T>(data: T?) : Resource<T>(data)
    class SuccessString<T>(data: T?) : Resource<T>(data)
    class Loading<T>(data: T? = null) : Resource<T>(data)
    class DataError<T>(errorCode: Int) : Resource<T>(errorCode = errorCode)
    class DataErrorWithMessage<T>(errorCode: Int, dataString: String) : Resource<T>(errorCode = errorCode, dataString = dataString)
    /**
     * The flag is stored twice, raw as data and via toString as actionFlag; a null flag leaves
     * both null.
     */
    class ActionFlag<T>(actionFlag: T?) : Resource<T>(actionFlag, actionFlag = actionFlag?.toString())

    override fun toString(): String {
        /**
         * The when has no else, so each new subclass needs its own branch here.
         */
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is SuccessString<*> -> "SuccessString[dataString=$data]"
            is DataError -> "Error[exception=$errorCode]"
            is DataErrorWithMessage<*> -> "Error[exception=$errorCode, dataString=$dataString]"
            is Loading<*> -> "Loading"
            is ActionFlag<*> -> "ActionFlag[actionFlag=$actionFlag]"
        }
    }
}
