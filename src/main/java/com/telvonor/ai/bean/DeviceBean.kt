package com.telvonor.ai.bean

/**
 * Body of the device upload: device_id is ANDROID_ID or "undefine"; platform and version are fixed
 * by the caller ("android", "1.0.0").
 */
data class DeviceBean(val device_id: String, val platform: String, val version: String, val channel: String)
