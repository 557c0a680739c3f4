package main

// #include <jni.h>
import "C"

import "talroro"

//export Java_talroro_Talroro_setAUTHORIZATION_1MAX_1TIME
func Java_talroro_Talroro_setAUTHORIZATION_1MAX_1TIME(e *C.JNIEnv, c C.jclass, v C.jlong) {
	talroro.AUTHORIZATION_MAX_TIME = int64(v)
}

//export Java_talroro_Talroro_getAUTHORIZATION_1MAX_1TIME
func Java_talroro_Talroro_getAUTHORIZATION_1MAX_1TIME(e *C.JNIEnv, c C.jclass) C.jlong {
	return C.jlong(talroro.AUTHORIZATION_MAX_TIME)
}

func newAccess(e *C.JNIEnv, id, user, service C.jstring, specificLocation C.jboolean, expirationTime C.jlong) *talroro.Access {
	return talroro.NewAccess(gostring(e, id), gostring(e, user), gostring(e, service), specificLocation != 0, int64(expirationTime))
}

//export Java_talroro_Access__1_1NewAccess
func Java_talroro_Access__1_1NewAccess(e *C.JNIEnv, c C.jclass, id, user, service C.jstring, specificLocation C.jboolean, expirationTime C.jlong) C.jint {
	return put(newAccess(e, id, user, service, specificLocation, expirationTime))
}

//export Java_talroro_Talroro_newAccess
func Java_talroro_Talroro_newAccess(e *C.JNIEnv, c C.jclass, id, user, service C.jstring, specificLocation C.jboolean, expirationTime C.jlong) C.jobject {
	return wrap(e, newAccess(e, id, user, service, specificLocation, expirationTime))
}

//export Java_talroro_Access_getID
func Java_talroro_Access_getID(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.Access](e, o).GetID())
}

//export Java_talroro_Access_getUser
func Java_talroro_Access_getUser(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.Access](e, o).GetUser())
}

//export Java_talroro_Access_getService
func Java_talroro_Access_getService(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.Access](e, o).GetService())
}

//export Java_talroro_Access_getSpecificLocation
func Java_talroro_Access_getSpecificLocation(e *C.JNIEnv, o C.jobject) C.jboolean {
	return jboolean(get[*talroro.Access](e, o).GetSpecificLocation())
}

//export Java_talroro_Access_getExpirationTime
func Java_talroro_Access_getExpirationTime(e *C.JNIEnv, o C.jobject) C.jlong {
	return C.jlong(get[*talroro.Access](e, o).GetExpirationTime())
}

func newAuthorization(e *C.JNIEnv, accessID, externalServiceID, state C.jstring, expirationTime C.jlong) *talroro.Authorization {
	return talroro.NewAuthorization(gostring(e, accessID), gostring(e, externalServiceID), gostring(e, state), int64(expirationTime))
}

//export Java_talroro_Authorization__1_1NewAuthorization
func Java_talroro_Authorization__1_1NewAuthorization(e *C.JNIEnv, c C.jclass, accessID, externalServiceID, state C.jstring, expirationTime C.jlong) C.jint {
	return put(newAuthorization(e, accessID, externalServiceID, state, expirationTime))
}

//export Java_talroro_Talroro_newAuthorization
func Java_talroro_Talroro_newAuthorization(e *C.JNIEnv, c C.jclass, accessID, externalServiceID, state C.jstring, expirationTime C.jlong) C.jobject {
	return wrap(e, newAuthorization(e, accessID, externalServiceID, state, expirationTime))
}

//export Java_talroro_Authorization_getAccessID
func Java_talroro_Authorization_getAccessID(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.Authorization](e, o).GetAccessID())
}

//export Java_talroro_Authorization_getExternalServiceID
func Java_talroro_Authorization_getExternalServiceID(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.Authorization](e, o).GetExternalServiceID())
}

//export Java_talroro_Authorization_getState
func Java_talroro_Authorization_getState(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.Authorization](e, o).GetState())
}

//export Java_talroro_Authorization_getExpirationTime
func Java_talroro_Authorization_getExpirationTime(e *C.JNIEnv, o C.jobject) C.jlong {
	return C.jlong(get[*talroro.Authorization](e, o).GetExpirationTime())
}

//export Java_talroro_Key__1_1NewKey
func Java_talroro_Key__1_1NewKey(e *C.JNIEnv, c C.jclass, keyName, keyType C.jstring) C.jint {
	return put(talroro.NewKey(gostring(e, keyName), gostring(e, keyType)))
}

//export Java_talroro_Talroro_newKey
func Java_talroro_Talroro_newKey(e *C.JNIEnv, c C.jclass, keyName, keyType C.jstring) C.jobject {
	return wrap(e, talroro.NewKey(gostring(e, keyName), gostring(e, keyType)))
}

//export Java_talroro_Key_getKeyName
func Java_talroro_Key_getKeyName(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.Key](e, o).GetKeyName())
}

//export Java_talroro_Key_getKeyType
func Java_talroro_Key_getKeyType(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.Key](e, o).GetKeyType())
}

//export Java_talroro_GEOSignal__1_1NewGEOSignal
func Java_talroro_GEOSignal__1_1NewGEOSignal(e *C.JNIEnv, c C.jclass, latitude, longitude, altitude C.jdouble) C.jint {
	return put(talroro.NewGEOSignal(float64(latitude), float64(longitude), float64(altitude)))
}

//export Java_talroro_Talroro_newGEOSignal
func Java_talroro_Talroro_newGEOSignal(e *C.JNIEnv, c C.jclass, latitude, longitude, altitude C.jdouble) C.jobject {
	return wrap(e, talroro.NewGEOSignal(float64(latitude), float64(longitude), float64(altitude)))
}

//export Java_talroro_GEOSignal_getLatitude
func Java_talroro_GEOSignal_getLatitude(e *C.JNIEnv, o C.jobject) C.jdouble {
	return C.jdouble(get[*talroro.GEOSignal](e, o).Latitude)
}

//export Java_talroro_GEOSignal_setLatitude
func Java_talroro_GEOSignal_setLatitude(e *C.JNIEnv, o C.jobject, v C.jdouble) {
	get[*talroro.GEOSignal](e, o).Latitude = float64(v)
}

//export Java_talroro_GEOSignal_getLongitude
func Java_talroro_GEOSignal_getLongitude(e *C.JNIEnv, o C.jobject) C.jdouble {
	return C.jdouble(get[*talroro.GEOSignal](e, o).Longitude)
}

//export Java_talroro_GEOSignal_setLongitude
func Java_talroro_GEOSignal_setLongitude(e *C.JNIEnv, o C.jobject, v C.jdouble) {
	get[*talroro.GEOSignal](e, o).Longitude = float64(v)
}

//export Java_talroro_GEOSignal_getAltitude
func Java_talroro_GEOSignal_getAltitude(e *C.JNIEnv, o C.jobject) C.jdouble {
	return C.jdouble(get[*talroro.GEOSignal](e, o).Altitude)
}

//export Java_talroro_GEOSignal_setAltitude
func Java_talroro_GEOSignal_setAltitude(e *C.JNIEnv, o C.jobject, v C.jdouble) {
	get[*talroro.GEOSignal](e, o).Altitude = float64(v)
}

//export Java_talroro_GEOSignal_getIsCreation
func Java_talroro_GEOSignal_getIsCreation(e *C.JNIEnv, o C.jobject) C.jboolean {
	return jboolean(get[*talroro.GEOSignal](e, o).IsCreation)
}

//export Java_talroro_GEOSignal_setIsCreation
func Java_talroro_GEOSignal_setIsCreation(e *C.JNIEnv, o C.jobject, v C.jboolean) {
	get[*talroro.GEOSignal](e, o).IsCreation = v != 0
}

//export Java_talroro_Signals__1_1NewSignals
func Java_talroro_Signals__1_1NewSignals(e *C.JNIEnv, c C.jclass, signalType C.jstring) C.jint {
	return put(talroro.NewSignals(gostring(e, signalType)))
}

//export Java_talroro_Talroro_newSignals
func Java_talroro_Talroro_newSignals(e *C.JNIEnv, c C.jclass, signalType C.jstring) C.jobject {
	return wrap(e, talroro.NewSignals(gostring(e, signalType)))
}

//export Java_talroro_Signals_getSignalType
func Java_talroro_Signals_getSignalType(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.Signals](e, o).SignalType)
}

//export Java_talroro_Signals_setSignalType
func Java_talroro_Signals_setSignalType(e *C.JNIEnv, o C.jobject, v C.jstring) {
	get[*talroro.Signals](e, o).SignalType = gostring(e, v)
}

//export Java_talroro_Signals_getLenght
func Java_talroro_Signals_getLenght(e *C.JNIEnv, o C.jobject) C.jlong {
	return C.jlong(get[*talroro.Signals](e, o).GetLenght())
}

//export Java_talroro_Signals_setSignal
func Java_talroro_Signals_setSignal(e *C.JNIEnv, o C.jobject, value C.jstring, bytes C.jlong) {
	throw(e, get[*talroro.Signals](e, o).SetSignal(gostring(e, value), int64(bytes)))
}

//export Java_talroro_NetworkSignals__1_1NewNetworkSignals
func Java_talroro_NetworkSignals__1_1NewNetworkSignals(e *C.JNIEnv, c C.jclass) C.jint {
	return put(talroro.NewNetworkSignals())
}

//export Java_talroro_Talroro_newNetworkSignals
func Java_talroro_Talroro_newNetworkSignals(e *C.JNIEnv, c C.jclass) C.jobject {
	return wrap(e, talroro.NewNetworkSignals())
}

//export Java_talroro_NetworkSignals_newSignals
func Java_talroro_NetworkSignals_newSignals(e *C.JNIEnv, o C.jobject, newName C.jstring, newSignals C.jobject) {
	get[*talroro.NetworkSignals](e, o).NewSignals(gostring(e, newName), get[*talroro.Signals](e, newSignals))
}

//export Java_talroro_ScanOptions__1_1New
func Java_talroro_ScanOptions__1_1New(e *C.JNIEnv, c C.jclass) C.jint {
	return put(&talroro.ScanOptions{})
}

//export Java_talroro_ScanOptions_getEnable
func Java_talroro_ScanOptions_getEnable(e *C.JNIEnv, o C.jobject) C.jboolean {
	return jboolean(get[*talroro.ScanOptions](e, o).Enable)
}

//export Java_talroro_ScanOptions_setEnable
func Java_talroro_ScanOptions_setEnable(e *C.JNIEnv, o C.jobject, v C.jboolean) {
	get[*talroro.ScanOptions](e, o).Enable = v != 0
}

//export Java_talroro_ScanOptions_getScanIterations
func Java_talroro_ScanOptions_getScanIterations(e *C.JNIEnv, o C.jobject) C.jlong {
	return C.jlong(get[*talroro.ScanOptions](e, o).ScanIterations)
}

//export Java_talroro_ScanOptions_setScanIterations
func Java_talroro_ScanOptions_setScanIterations(e *C.JNIEnv, o C.jobject, v C.jlong) {
	get[*talroro.ScanOptions](e, o).ScanIterations = int64(v)
}

//export Java_talroro_SignalScannerOptionsList__1_1New
func Java_talroro_SignalScannerOptionsList__1_1New(e *C.JNIEnv, c C.jclass) C.jint {
	return put(&talroro.SignalScannerOptionsList{})
}

//export Java_talroro_ScannerData__1_1New
func Java_talroro_ScannerData__1_1New(e *C.JNIEnv, c C.jclass) C.jint {
	return put(&talroro.ScannerData{})
}

//export Java_talroro_ScannerData_getData
func Java_talroro_ScannerData_getData(e *C.JNIEnv, o C.jobject) C.jbyteArray {
	return jbytes(e, get[*talroro.ScannerData](e, o).Data)
}

//export Java_talroro_ScannerData_setData
func Java_talroro_ScannerData_setData(e *C.JNIEnv, o C.jobject, v C.jbyteArray) {
	get[*talroro.ScannerData](e, o).Data = gobytes(e, v)
}

//export Java_talroro_Notification__1_1New
func Java_talroro_Notification__1_1New(e *C.JNIEnv, c C.jclass) C.jint {
	return put(&talroro.Notification{})
}

//export Java_talroro_Notification_getData
func Java_talroro_Notification_getData(e *C.JNIEnv, o C.jobject) C.jbyteArray {
	return jbytes(e, get[*talroro.Notification](e, o).Data)
}

//export Java_talroro_Notification_setData
func Java_talroro_Notification_setData(e *C.JNIEnv, o C.jobject, v C.jbyteArray) {
	get[*talroro.Notification](e, o).Data = gobytes(e, v)
}

//export Java_talroro_Skin__1_1New
func Java_talroro_Skin__1_1New(e *C.JNIEnv, c C.jclass) C.jint { return put(&talroro.Skin{}) }

//export Java_talroro_Skin_getLogoUrl
func Java_talroro_Skin_getLogoUrl(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.Skin](e, o).GetLogoUrl())
}

//export Java_talroro_Skin_getMainColor
func Java_talroro_Skin_getMainColor(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.Skin](e, o).GetMainColor())
}

//export Java_talroro_Skin_getSecondaryColor
func Java_talroro_Skin_getSecondaryColor(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.Skin](e, o).GetSecondaryColor())
}

//export Java_talroro_Skin_getLaunchIcon
func Java_talroro_Skin_getLaunchIcon(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.Skin](e, o).GetLaunchIcon())
}

//export Java_talroro_Skin_getNotiIcon
func Java_talroro_Skin_getNotiIcon(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.Skin](e, o).GetNotiIcon())
}

//export Java_talroro_Skin_getTrayIcon
func Java_talroro_Skin_getTrayIcon(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.Skin](e, o).GetTrayIcon())
}

//export Java_talroro_User__1_1New
func Java_talroro_User__1_1New(e *C.JNIEnv, c C.jclass) C.jint { return put(&talroro.User{}) }

//export Java_talroro_User_getEmail
func Java_talroro_User_getEmail(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.User](e, o).GetEmail())
}

//export Java_talroro_User_getUserName
func Java_talroro_User_getUserName(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.User](e, o).GetUserName())
}

//export Java_talroro_User_getSurname
func Java_talroro_User_getSurname(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.User](e, o).GetSurname())
}

//export Java_talroro_IDSConfiguration__1_1New
func Java_talroro_IDSConfiguration__1_1New(e *C.JNIEnv, c C.jclass) C.jint {
	return put(&talroro.IDSConfiguration{})
}

//export Java_talroro_IDSConfiguration_getAPIKey
func Java_talroro_IDSConfiguration_getAPIKey(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.IDSConfiguration](e, o).GetAPIKey())
}

//export Java_talroro_IDSConfiguration_getHost
func Java_talroro_IDSConfiguration_getHost(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.IDSConfiguration](e, o).GetHost())
}
