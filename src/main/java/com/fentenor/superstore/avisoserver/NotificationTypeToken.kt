package com.fentenor.superstore.avisoserver

import com.google.common.reflect.TypeToken
import com.ibm.cloud.eventnotifications.destination.android.ENSimplePushNotification

/**
 * Type token for `ENSimplePushNotification`
 */
class NotificationTypeToken : TypeToken<ENSimplePushNotification>()
