package main

// #include <jni.h>
import "C"

import "talroro"

//export Java_talroro_EMScanner__1_1NewEMScanner
func Java_talroro_EMScanner__1_1NewEMScanner(e *C.JNIEnv, c C.jclass, scannerCallback C.jobject) C.jint {
	return put(talroro.NewEMScanner(iface[talroro.EMScannerCallback](e, scannerCallback)))
}

//export Java_talroro_Talroro_newEMScanner
func Java_talroro_Talroro_newEMScanner(e *C.JNIEnv, c C.jclass, scannerCallback C.jobject) C.jobject {
	return wrap(e, talroro.NewEMScanner(iface[talroro.EMScannerCallback](e, scannerCallback)))
}

//export Java_talroro_EMScanner_getData
func Java_talroro_EMScanner_getData(e *C.JNIEnv, o C.jobject, onlyUpdated C.jboolean) C.jobject {
	d, err := get[*talroro.EMScanner](e, o).GetData(onlyUpdated != 0)
	return wrapOrThrow(e, d, err)
}

//export Java_talroro_GEOScanner__1_1NewGEOScanner
func Java_talroro_GEOScanner__1_1NewGEOScanner(e *C.JNIEnv, c C.jclass, scannerCallback C.jobject) C.jint {
	return put(talroro.NewGEOScanner(iface[talroro.GEOScannerCallback](e, scannerCallback)))
}

//export Java_talroro_Talroro_newGEOScanner
func Java_talroro_Talroro_newGEOScanner(e *C.JNIEnv, c C.jclass, scannerCallback C.jobject) C.jobject {
	return wrap(e, talroro.NewGEOScanner(iface[talroro.GEOScannerCallback](e, scannerCallback)))
}

//export Java_talroro_GEOScanner_getData
func Java_talroro_GEOScanner_getData(e *C.JNIEnv, o C.jobject, onlyUpdated C.jboolean) C.jobject {
	d, err := get[*talroro.GEOScanner](e, o).GetData(onlyUpdated != 0)
	return wrapOrThrow(e, d, err)
}

//export Java_talroro_ScannerWrapper__1_1NewScannerWrapper
func Java_talroro_ScannerWrapper__1_1NewScannerWrapper(e *C.JNIEnv, c C.jclass, scanner C.jobject) C.jint {
	return put(talroro.NewScannerWrapper(iface[talroro.ScannerInterface](e, scanner)))
}

//export Java_talroro_Talroro_newScannerWrapper
func Java_talroro_Talroro_newScannerWrapper(e *C.JNIEnv, c C.jclass, scanner C.jobject) C.jobject {
	return wrap(e, talroro.NewScannerWrapper(iface[talroro.ScannerInterface](e, scanner)))
}
