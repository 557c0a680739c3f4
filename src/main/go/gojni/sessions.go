package main

// #include <jni.h>
import "C"

import "talroro"

//export Java_talroro_UnauthorizedLBAuthSDKMobile__1_1NewUnauthorizedLBAuthSDKMobile
func Java_talroro_UnauthorizedLBAuthSDKMobile__1_1NewUnauthorizedLBAuthSDKMobile(e *C.JNIEnv, c C.jclass, wsURL, appType, appUUID, version C.jstring) C.jint {
	u, err := talroro.NewUnauthorizedLBAuthSDKMobile(gostring(e, wsURL), gostring(e, appType), gostring(e, appUUID), gostring(e, version))
	return putOrThrow(e, u, err)
}

//export Java_talroro_Talroro_newUnauthorizedLBAuthSDKMobile
func Java_talroro_Talroro_newUnauthorizedLBAuthSDKMobile(e *C.JNIEnv, c C.jclass, wsURL, appType, appUUID, version C.jstring) C.jobject {
	u, err := talroro.NewUnauthorizedLBAuthSDKMobile(gostring(e, wsURL), gostring(e, appType), gostring(e, appUUID), gostring(e, version))
	return wrapOrThrow(e, u, err)
}

//export Java_talroro_UnauthorizedLBAuthSDKMobile_register
func Java_talroro_UnauthorizedLBAuthSDKMobile_register(e *C.JNIEnv, o C.jobject, qr, uuid, name C.jstring) C.jstring {
	s, err := get[*talroro.UnauthorizedLBAuthSDKMobile](e, o).Register(gostring(e, qr), gostring(e, uuid), gostring(e, name))
	if throw(e, err) {
		return 0
	}
	return jstring(e, s)
}

//export Java_talroro_UnauthorizedLBAuthSDKMobile_netw
func Java_talroro_UnauthorizedLBAuthSDKMobile_netw(e *C.JNIEnv, o C.jobject) {
	throw(e, get[*talroro.UnauthorizedLBAuthSDKMobile](e, o).Netw())
}

//export Java_talroro_UnauthorizedLBAuthSDKMobile_setDNS
func Java_talroro_UnauthorizedLBAuthSDKMobile_setDNS(e *C.JNIEnv, o C.jobject, hostname, dnsServer C.jstring) {
	get[*talroro.UnauthorizedLBAuthSDKMobile](e, o).SetDNS(gostring(e, hostname), gostring(e, dnsServer))
}

//export Java_talroro_UnauthorizedLBAuthSDKMobile_setProxy
func Java_talroro_UnauthorizedLBAuthSDKMobile_setProxy(e *C.JNIEnv, o C.jobject, proxyName C.jstring, proxyPort C.jlong) {
	throw(e, get[*talroro.UnauthorizedLBAuthSDKMobile](e, o).SetProxy(gostring(e, proxyName), int64(proxyPort)))
}

func newAuthorized(e *C.JNIEnv, host, clientID, clientSecret, apiKey, machineType C.jstring, scannerInterface C.jobject) (*talroro.AuthorizedLBAuthSDKMobile, error) {
	return talroro.NewAuthorizedLBAuthSDKMobile(gostring(e, host), gostring(e, clientID), gostring(e, clientSecret), gostring(e, apiKey), gostring(e, machineType),
		iface[talroro.ScannerInterface](e, scannerInterface))
}

//export Java_talroro_AuthorizedLBAuthSDKMobile__1_1NewAuthorizedLBAuthSDKMobile
func Java_talroro_AuthorizedLBAuthSDKMobile__1_1NewAuthorizedLBAuthSDKMobile(e *C.JNIEnv, c C.jclass, host, clientID, clientSecret, apiKey, machineType C.jstring, scannerInterface C.jobject) C.jint {
	a, err := newAuthorized(e, host, clientID, clientSecret, apiKey, machineType, scannerInterface)
	return putOrThrow(e, a, err)
}

//export Java_talroro_Talroro_newAuthorizedLBAuthSDKMobile
func Java_talroro_Talroro_newAuthorizedLBAuthSDKMobile(e *C.JNIEnv, c C.jclass, host, clientID, clientSecret, apiKey, machineType C.jstring, scannerInterface C.jobject) C.jobject {
	a, err := newAuthorized(e, host, clientID, clientSecret, apiKey, machineType, scannerInterface)
	return wrapOrThrow(e, a, err)
}

func authorized(e *C.JNIEnv, o C.jobject) *talroro.AuthorizedLBAuthSDKMobile {
	return get[*talroro.AuthorizedLBAuthSDKMobile](e, o)
}

//export Java_talroro_AuthorizedLBAuthSDKMobile_getUser
func Java_talroro_AuthorizedLBAuthSDKMobile_getUser(e *C.JNIEnv, o C.jobject) C.jobject {
	v, err := authorized(e, o).GetUser()
	return wrapOrThrow(e, v, err)
}

//export Java_talroro_AuthorizedLBAuthSDKMobile_getSkin
func Java_talroro_AuthorizedLBAuthSDKMobile_getSkin(e *C.JNIEnv, o C.jobject) C.jobject {
	v, err := authorized(e, o).GetSkin()
	return wrapOrThrow(e, v, err)
}

//export Java_talroro_AuthorizedLBAuthSDKMobile_mobileGetIDSConfiguration
func Java_talroro_AuthorizedLBAuthSDKMobile_mobileGetIDSConfiguration(e *C.JNIEnv, o C.jobject) C.jobject {
	v, err := authorized(e, o).MobileGetIDSConfiguration()
	return wrapOrThrow(e, v, err)
}

//export Java_talroro_AuthorizedLBAuthSDKMobile_getAccesses
func Java_talroro_AuthorizedLBAuthSDKMobile_getAccesses(e *C.JNIEnv, o C.jobject) C.jobject {
	v, err := authorized(e, o).GetAccesses()
	return wrapOrThrow(e, v, err)
}

//export Java_talroro_AuthorizedLBAuthSDKMobile_getActiveAccesses
func Java_talroro_AuthorizedLBAuthSDKMobile_getActiveAccesses(e *C.JNIEnv, o C.jobject) C.jobject {
	v, err := authorized(e, o).GetActiveAccesses()
	return wrapOrThrow(e, v, err)
}

//export Java_talroro_AuthorizedLBAuthSDKMobile_getKeys
func Java_talroro_AuthorizedLBAuthSDKMobile_getKeys(e *C.JNIEnv, o C.jobject) C.jobject {
	v, err := authorized(e, o).GetKeys()
	return wrapOrThrow(e, v, err)
}

//export Java_talroro_AuthorizedLBAuthSDKMobile_authorize
func Java_talroro_AuthorizedLBAuthSDKMobile_authorize(e *C.JNIEnv, o C.jobject, accessID C.jstring, callback C.jobject) {
	authorized(e, o).Authorize(gostring(e, accessID), iface[talroro.ChannelCallback](e, callback))
}

//export Java_talroro_AuthorizedLBAuthSDKMobile_createKey
func Java_talroro_AuthorizedLBAuthSDKMobile_createKey(e *C.JNIEnv, o C.jobject, keyType C.jstring, callback C.jobject) {
	authorized(e, o).CreateKey(gostring(e, keyType), iface[talroro.ChannelCallback](e, callback))
}

//export Java_talroro_AuthorizedLBAuthSDKMobile_getNotifications
func Java_talroro_AuthorizedLBAuthSDKMobile_getNotifications(e *C.JNIEnv, o C.jobject, notificationCallback C.jobject) {
	throw(e, authorized(e, o).GetNotifications(iface[talroro.NotificationCallback](e, notificationCallback)))
}

//export Java_talroro_AuthorizedLBAuthSDKMobile_initMutualTLS
func Java_talroro_AuthorizedLBAuthSDKMobile_initMutualTLS(e *C.JNIEnv, o C.jobject) {
	throw(e, authorized(e, o).InitMutualTLS())
}

//export Java_talroro_AuthorizedLBAuthSDKMobile_setDNS
func Java_talroro_AuthorizedLBAuthSDKMobile_setDNS(e *C.JNIEnv, o C.jobject, hostname, dnsServer C.jstring) {
	authorized(e, o).SetDNS(gostring(e, hostname), gostring(e, dnsServer))
}

//export Java_talroro_AuthorizedLBAuthSDKMobile_setProxy
func Java_talroro_AuthorizedLBAuthSDKMobile_setProxy(e *C.JNIEnv, o C.jobject, proxyName C.jstring, proxyPort C.jlong) {
	throw(e, authorized(e, o).SetProxy(gostring(e, proxyName), int64(proxyPort)))
}

//export Java_talroro_AccessIterator_hasNext
func Java_talroro_AccessIterator_hasNext(e *C.JNIEnv, o C.jobject) C.jboolean {
	return jboolean(get[*talroro.AccessIterator](e, o).HasNext())
}

//export Java_talroro_AccessIterator_next
func Java_talroro_AccessIterator_next(e *C.JNIEnv, o C.jobject) C.jobject {
	return wrap(e, get[*talroro.AccessIterator](e, o).Next())
}

//export Java_talroro_AccessIterator_reset
func Java_talroro_AccessIterator_reset(e *C.JNIEnv, o C.jobject) {
	get[*talroro.AccessIterator](e, o).Reset()
}

//export Java_talroro_AuthorizationIterator_hasNext
func Java_talroro_AuthorizationIterator_hasNext(e *C.JNIEnv, o C.jobject) C.jboolean {
	return jboolean(get[*talroro.AuthorizationIterator](e, o).HasNext())
}

//export Java_talroro_AuthorizationIterator_next
func Java_talroro_AuthorizationIterator_next(e *C.JNIEnv, o C.jobject) C.jobject {
	return wrap(e, get[*talroro.AuthorizationIterator](e, o).Next())
}

//export Java_talroro_AuthorizationIterator_reset
func Java_talroro_AuthorizationIterator_reset(e *C.JNIEnv, o C.jobject) {
	get[*talroro.AuthorizationIterator](e, o).Reset()
}

//export Java_talroro_KeyIterator_hasNext
func Java_talroro_KeyIterator_hasNext(e *C.JNIEnv, o C.jobject) C.jboolean {
	return jboolean(get[*talroro.KeyIterator](e, o).HasNext())
}

//export Java_talroro_KeyIterator_next
func Java_talroro_KeyIterator_next(e *C.JNIEnv, o C.jobject) C.jobject {
	return wrap(e, get[*talroro.KeyIterator](e, o).Next())
}

//export Java_talroro_KeyIterator_reset
func Java_talroro_KeyIterator_reset(e *C.JNIEnv, o C.jobject) {
	get[*talroro.KeyIterator](e, o).Reset()
}
