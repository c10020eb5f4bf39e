package com.fentenor.superstore.mvvm.data.dto.login

/**
 * The params map goes to service.login exactly as given, with no checks.
 */
suspend fun loginResponse(service: LoginRegisterService, params: HashMap<String, String>) = service.login(params)
