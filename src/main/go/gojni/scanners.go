package main

// #include <jni.h>
import "C"

import "talroro"

func emCallback(e *C.JNIEnv, o C.jobject) talroro.EMScannerCallback {
	cb, _ := iface(e, o).(talroro.EMScannerCallback)
	return cb
}

//export Java_talroro_EMScanner__1_1NewEMScanner
func Java_talroro_EMScanner__1_1NewEMScanner(e *C.JNIEnv, c C.jclass, scannerCallback C.jobject) C.jint {
	return put(talroro.NewEMScanner(emCallback(e, scannerCallback)))
}

//export Java_talroro_Talroro_newEMScanner
func Java_talroro_Talroro_newEMScanner(e *C.JNIEnv, c C.jclass, scannerCallback C.jobject) C.jobject {
	return wrap(e, talroro.NewEMScanner(emCallback(e, scannerCallback)))
}

//export Java_talroro_EMScanner_getData
func Java_talroro_EMScanner_getData(e *C.JNIEnv, o C.jobject, onlyUpdated C.jboolean) C.jobject {
	d, err := get[*talroro.EMScanner](e, o).GetData(onlyUpdated != 0)
	return wrapOrThrow(e, d, err)
}

func geoCallback(e *C.JNIEnv, o C.jobject) talroro.GEOScannerCallback {
	cb, _ := iface(e, o).(talroro.GEOScannerCallback)
	return cb
}

//export Java_talroro_GEOScanner__1_1NewGEOScanner
func Java_talroro_GEOScanner__1_1NewGEOScanner(e *C.JNIEnv, c C.jclass, scannerCallback C.jobject) C.jint {
	return put(talroro.NewGEOScanner(geoCallback(e, scannerCallback)))
}

//export Java_talroro_Talroro_newGEOScanner
func Java_talroro_Talroro_newGEOScanner(e *C.JNIEnv, c C.jclass, scannerCallback C.jobject) C.jobject {
	return wrap(e, talroro.NewGEOScanner(geoCallback(e, scannerCallback)))
}

//export Java_talroro_GEOScanner_getData
func Java_talroro_GEOScanner_getData(e *C.JNIEnv, o C.jobject, onlyUpdated C.jboolean) C.jobject {
	d, err := get[*talroro.GEOScanner](e, o).GetData(onlyUpdated != 0)
	return wrapOrThrow(e, d, err)
}

func scannerWrapper(e *C.JNIEnv, o C.jobject) *talroro.ScannerWrapper {
	scanner, _ := iface(e, o).(talroro.ScannerInterface)
	return talroro.NewScannerWrapper(scanner)
}

//export Java_talroro_ScannerWrapper__1_1NewScannerWrapper
func Java_talroro_ScannerWrapper__1_1NewScannerWrapper(e *C.JNIEnv, c C.jclass, scanner C.jobject) C.jint {
	return put(scannerWrapper(e, scanner))
}

//export Java_talroro_Talroro_newScannerWrapper
func Java_talroro_Talroro_newScannerWrapper(e *C.JNIEnv, c C.jclass, scanner C.jobject) C.jobject {
	return wrap(e, scannerWrapper(e, scanner))
}
