package main

// #include <jni.h>
import "C"

import "talroro"

//export Java_talroro_OTP__1_1NewOTP
func Java_talroro_OTP__1_1NewOTP(e *C.JNIEnv, c C.jclass, serviceID, username C.jstring) C.jint {
	return put(talroro.NewOTP(gostring(e, serviceID), gostring(e, username)))
}

//export Java_talroro_Talroro_newOTP
func Java_talroro_Talroro_newOTP(e *C.JNIEnv, c C.jclass, serviceID, username C.jstring) C.jobject {
	return wrap(e, talroro.NewOTP(gostring(e, serviceID), gostring(e, username)))
}

//export Java_talroro_OTP_getServiceID
func Java_talroro_OTP_getServiceID(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.OTP](e, o).GetServiceID())
}

//export Java_talroro_OTP_getUsername
func Java_talroro_OTP_getUsername(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.OTP](e, o).GetUsername())
}

//export Java_talroro_OTPIterator_hasNext
func Java_talroro_OTPIterator_hasNext(e *C.JNIEnv, o C.jobject) C.jboolean {
	return jboolean(get[*talroro.OTPIterator](e, o).HasNext())
}

//export Java_talroro_OTPIterator_next
func Java_talroro_OTPIterator_next(e *C.JNIEnv, o C.jobject) C.jobject {
	return wrap(e, get[*talroro.OTPIterator](e, o).Next())
}

//export Java_talroro_OTPIterator_reset
func Java_talroro_OTPIterator_reset(e *C.JNIEnv, o C.jobject) {
	get[*talroro.OTPIterator](e, o).Reset()
}

//export Java_talroro_OTPSecret__1_1New
func Java_talroro_OTPSecret__1_1New(e *C.JNIEnv, c C.jclass) C.jint {
	return put(&talroro.OTPSecret{})
}

//export Java_talroro_OTPSecret_getTimeout
func Java_talroro_OTPSecret_getTimeout(e *C.JNIEnv, o C.jobject) C.jlong {
	return C.jlong(get[*talroro.OTPSecret](e, o).GetTimeout())
}

//export Java_talroro_OTPSecret_getCode
func Java_talroro_OTPSecret_getCode(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.OTPSecret](e, o).GetCode())
}

//export Java_talroro_OTPSJson__1_1New
func Java_talroro_OTPSJson__1_1New(e *C.JNIEnv, c C.jclass) C.jint {
	return put(&talroro.OTPSJson{})
}

//export Java_talroro_OTPSJson_toJsonString
func Java_talroro_OTPSJson_toJsonString(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.OTPSJson](e, o).ToJsonString())
}

//export Java_talroro_OTPMobileInterface__1_1NewOTPMobileInterface
func Java_talroro_OTPMobileInterface__1_1NewOTPMobileInterface(e *C.JNIEnv, c C.jclass, deviceToken, signalToken C.jstring) C.jint {
	m, err := talroro.NewOTPMobileInterface(gostring(e, deviceToken), gostring(e, signalToken))
	return putOrThrow(e, m, err)
}

//export Java_talroro_Talroro_newOTPMobileInterface
func Java_talroro_Talroro_newOTPMobileInterface(e *C.JNIEnv, c C.jclass, appInfoKey, secret C.jstring) C.jobject {
	m, err := talroro.NewOTPMobileInterface(gostring(e, appInfoKey), gostring(e, secret))
	return wrapOrThrow(e, m, err)
}

func otpService(e *C.JNIEnv, o C.jobject) *talroro.OTPMobileInterface {
	return get[*talroro.OTPMobileInterface](e, o)
}

//export Java_talroro_OTPMobileInterface_setOTP
func Java_talroro_OTPMobileInterface_setOTP(e *C.JNIEnv, o C.jobject, otp C.jstring) {
	throw(e, otpService(e, o).SetOTP(gostring(e, otp)))
}

//export Java_talroro_OTPMobileInterface_getOTPs
func Java_talroro_OTPMobileInterface_getOTPs(e *C.JNIEnv, o C.jobject) C.jobject {
	v, err := otpService(e, o).GetOTPs()
	return wrapOrThrow(e, v, err)
}

//export Java_talroro_OTPMobileInterface_generateOTPKey
func Java_talroro_OTPMobileInterface_generateOTPKey(e *C.JNIEnv, o C.jobject, serviceID, username C.jstring) C.jobject {
	v, err := otpService(e, o).GenerateOTPKey(gostring(e, serviceID), gostring(e, username))
	return wrapOrThrow(e, v, err)
}

//export Java_talroro_OTPMobileInterface_removeOTP
func Java_talroro_OTPMobileInterface_removeOTP(e *C.JNIEnv, o C.jobject, serviceID, username C.jstring) {
	throw(e, otpService(e, o).RemoveOTP(gostring(e, serviceID), gostring(e, username)))
}

//export Java_talroro_OTPMobileInitializer__1_1NewOTPMobileInitializer
func Java_talroro_OTPMobileInitializer__1_1NewOTPMobileInitializer(e *C.JNIEnv, c C.jclass, token C.jstring) C.jint {
	i, err := talroro.NewOTPMobileInitializer(gostring(e, token))
	return putOrThrow(e, i, err)
}

//export Java_talroro_Talroro_newOTPMobileInitializer
func Java_talroro_Talroro_newOTPMobileInitializer(e *C.JNIEnv, c C.jclass, token C.jstring) C.jobject {
	i, err := talroro.NewOTPMobileInitializer(gostring(e, token))
	return wrapOrThrow(e, i, err)
}

//export Java_talroro_OTPMobileInitializer_getToken
func Java_talroro_OTPMobileInitializer_getToken(e *C.JNIEnv, o C.jobject) C.jstring {
	return jstring(e, get[*talroro.OTPMobileInitializer](e, o).GetToken())
}

//export Java_talroro_OTPMobileInitializer_getOTPService
func Java_talroro_OTPMobileInitializer_getOTPService(e *C.JNIEnv, o C.jobject) C.jobject {
	return wrap(e, get[*talroro.OTPMobileInitializer](e, o).GetOTPService())
}
