// Command gojni is the JNI glue between the Java package talroro and the Go package talroro,
// built as the shared library libgojni.so that go.Seq loads.
package main

/*
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static jclass globalClass(JNIEnv *e, const char *n) { return (*e)->NewGlobalRef(e, (*e)->FindClass(e, n)); }
static jmethodID method(JNIEnv *e, jclass c, const char *n, const char *s) { return (*e)->GetMethodID(e, c, n, s); }
static jobject newProxy(JNIEnv *e, jclass c, jmethodID m, jint r) { return (*e)->NewObject(e, c, m, r); }
static jobject newException(JNIEnv *e, jclass c, jmethodID m, jstring s) { return (*e)->NewObject(e, c, m, s); }
static jint callInt(JNIEnv *e, jobject o, jmethodID m) { return (*e)->CallIntMethod(e, o, m); }
// call calls method n with signature s of o: a void method with a as its argument, any other with z.
static jobject call(JNIEnv *e, jobject o, const char *n, const char *s, jboolean z, jobject a) {
	jmethodID m = (*e)->GetMethodID(e, (*e)->GetObjectClass(e, o), n, s);
	if (s[strlen(s) - 1] == 'V') {
		(*e)->CallVoidMethod(e, o, m, a);
		return NULL;
	}
	return (*e)->CallObjectMethod(e, o, m, z);
}
static jthrowable takeException(JNIEnv *e) {
	jthrowable t = (*e)->ExceptionOccurred(e);
	if (t) (*e)->ExceptionClear(e);
	return t;
}
static void throwNew(JNIEnv *e, jclass c, const char *m) { (*e)->ThrowNew(e, c, m); }
static jboolean isInstance(JNIEnv *e, jobject o, jclass c) { return (*e)->IsInstanceOf(e, o, c); }
static jobject globalRef(JNIEnv *e, jobject o) { return (*e)->NewGlobalRef(e, o); }
static void deleteGlobalRef(JNIEnv *e, jobject o) { (*e)->DeleteGlobalRef(e, o); }
static jstring newString(JNIEnv *e, const char *s) { return (*e)->NewStringUTF(e, s); }
static const char *chars(JNIEnv *e, jstring s) { return (*e)->GetStringUTFChars(e, s, NULL); }
static void releaseChars(JNIEnv *e, jstring s, const char *c) { (*e)->ReleaseStringUTFChars(e, s, c); }
static jbyteArray newBytes(JNIEnv *e, const void *b, jsize n) {
	jbyteArray a = (*e)->NewByteArray(e, n);
	(*e)->SetByteArrayRegion(e, a, 0, n, b);
	return a;
}
static jsize length(JNIEnv *e, jarray a) { return (*e)->GetArrayLength(e, a); }
static void getBytes(JNIEnv *e, jbyteArray a, jsize n, void *b) { (*e)->GetByteArrayRegion(e, a, 0, n, b); }
static JavaVM *javaVM(JNIEnv *e) {
	JavaVM *vm;
	(*e)->GetJavaVM(e, &vm);
	return vm;
}
// attach gives the thread's JNIEnv, attaching the thread first when it is not a Java thread yet.
static JNIEnv *attach(JavaVM *vm, int *attached) {
	JNIEnv *e;
	*attached = (*vm)->GetEnv(vm, (void **)&e, JNI_VERSION_1_6) != JNI_OK;
	if (*attached) (*vm)->AttachCurrentThread(vm, (void **)&e, NULL);
	return e;
}
static void detach(JavaVM *vm) { (*vm)->DetachCurrentThread(vm); }
*/
import "C"

import (
	"errors"
	"reflect"
	"runtime"
	"strings"
	"sync"
	"unsafe"

	"talroro"
)

func main() {}

var (
	vm                       *C.JavaVM
	exception, proxy         C.jclass
	exceptionInit, incRefnum C.jmethodID
	// classes and constructors hold each wrapper class and its (int refnum) constructor by name.
	classes      = map[string]C.jclass{}
	constructors = map[string]C.jmethodID{}

	refsMu  sync.Mutex
	refs    = map[C.jint]any{}
	lastRef C.jint
)

//export Java_talroro_Talroro__1init
func Java_talroro_Talroro__1init(e *C.JNIEnv, c C.jclass) {
	vm = C.javaVM(e)
	exception = class(e, "java/lang/Exception")
	exceptionInit = method(e, exception, "<init>", "(Ljava/lang/String;)V")
	proxy = class(e, "go/Seq$Proxy")
	incRefnum = method(e, proxy, "incRefnum", "()I")
	for _, n := range strings.Fields(`Access AccessIterator Authorization AuthorizationIterator
		AuthorizedLBAuthSDKMobile EMScanner GEOScanner GEOSignal IDSConfiguration Key KeyIterator
		NetworkSignals Notification OTP OTPIterator OTPMobileInitializer OTPMobileInterface OTPSecret
		ScannerData ScannerWrapper Signals Skin UnauthorizedLBAuthSDKMobile User`) {
		classes[n] = class(e, "talroro/"+n)
		constructors[n] = method(e, classes[n], "<init>", "(I)V")
	}
}

func class(e *C.JNIEnv, name string) C.jclass {
	n := C.CString(name)
	defer C.free(unsafe.Pointer(n))
	return C.globalClass(e, n)
}

func method(e *C.JNIEnv, c C.jclass, name, sig string) C.jmethodID {
	n, s := C.CString(name), C.CString(sig)
	defer C.free(unsafe.Pointer(n))
	defer C.free(unsafe.Pointer(s))
	return C.method(e, c, n, s)
}

//export Java_go_Seq_destroyRef
func Java_go_Seq_destroyRef(e *C.JNIEnv, c C.jclass, r C.jint) {
	refsMu.Lock()
	defer refsMu.Unlock()
	delete(refs, r)
}

// put gives v a fresh refnum.
func put(v any) C.jint {
	refsMu.Lock()
	defer refsMu.Unlock()
	lastRef++
	refs[lastRef] = v
	return lastRef
}

// putOrThrow gives v a fresh refnum, or throws err.
func putOrThrow(e *C.JNIEnv, v any, err error) C.jint {
	if throw(e, err) {
		return 0
	}
	return put(v)
}

// lookup finds the Go object of the Seq.Proxy o.
func lookup(e *C.JNIEnv, o C.jobject) any {
	if o == 0 {
		return nil
	}
	r := C.callInt(e, o, incRefnum)
	refsMu.Lock()
	defer refsMu.Unlock()
	return refs[r]
}

func get[T any](e *C.JNIEnv, o C.jobject) T {
	v, _ := lookup(e, o).(T)
	return v
}

// wrap hands the Go object v to Java as a new wrapper of the class of the same name.
func wrap(e *C.JNIEnv, v any) C.jobject {
	if v == nil || reflect.ValueOf(v).IsNil() {
		return 0
	}
	n := reflect.TypeOf(v).Elem().Name()
	return C.newProxy(e, classes[n], constructors[n], put(v))
}

// wrapOrThrow wraps v, or throws err.
func wrapOrThrow(e *C.JNIEnv, v any, err error) C.jobject {
	if throw(e, err) {
		return 0
	}
	return wrap(e, v)
}

// throw throws err as a java.lang.Exception carrying its text, and tells whether there was one.
func throw(e *C.JNIEnv, err error) bool {
	if err != nil {
		m := C.CString(err.Error())
		defer C.free(unsafe.Pointer(m))
		C.throwNew(e, exception, m)
	}
	return err != nil
}

func gostring(e *C.JNIEnv, s C.jstring) string {
	if s == 0 {
		return ""
	}
	c := C.chars(e, s)
	defer C.releaseChars(e, s, c)
	return C.GoString(c)
}

func jstring(e *C.JNIEnv, s string) C.jstring {
	c := C.CString(s)
	defer C.free(unsafe.Pointer(c))
	return C.newString(e, c)
}

func gobytes(e *C.JNIEnv, a C.jbyteArray) []byte {
	if a == 0 {
		return nil
	}
	b := make([]byte, C.length(e, C.jarray(a)))
	if len(b) > 0 {
		C.getBytes(e, a, C.jsize(len(b)), unsafe.Pointer(&b[0]))
	}
	return b
}

func jbytes(e *C.JNIEnv, b []byte) C.jbyteArray {
	if b == nil {
		return 0
	}
	var p unsafe.Pointer
	if len(b) > 0 {
		p = unsafe.Pointer(&b[0])
	}
	return C.newBytes(e, p, C.jsize(len(b)))
}

func jboolean(b bool) C.jboolean {
	if b {
		return C.JNI_TRUE
	}
	return C.JNI_FALSE
}

// withEnv runs f with the JNIEnv of the current thread, attached to the JVM for as long as f runs.
func withEnv(f func(e *C.JNIEnv)) {
	runtime.LockOSThread()
	defer runtime.UnlockOSThread()
	var attached C.int
	e := C.attach(vm, &attached)
	if attached != 0 {
		defer C.detach(vm)
	}
	f(e)
}

// iface gives the Go value of the interface T for a Java object: the Go object of a Seq.Proxy, or
// else a javaObject that calls o.
func iface[T any](e *C.JNIEnv, o C.jobject) T {
	var v any
	if o != 0 && C.isInstance(e, o, proxy) != 0 {
		v = lookup(e, o)
	} else if o != 0 {
		j := &javaObject{C.globalRef(e, o)}
		runtime.SetFinalizer(j, func(j *javaObject) { withEnv(func(e *C.JNIEnv) { C.deleteGlobalRef(e, j.ref) }) })
		v = j
	}
	t, _ := v.(T)
	return t
}

// javaObject is a Java object implementing one of the interfaces that Go calls: ScannerInterface,
// EMScannerCallback, GEOScannerCallback, ChannelCallback or NotificationCallback.
type javaObject struct{ ref C.jobject }

// call calls the Java method name with signature sig, with z, or with what arg makes, as its
// argument; an exception thrown comes back as an error.
func (j *javaObject) call(name, sig string, z bool, arg func(e *C.JNIEnv) C.jobject) (v any, err error) {
	withEnv(func(e *C.JNIEnv) {
		var a C.jobject
		if arg != nil {
			a = arg(e)
		}
		r := invoke(e, j.ref, name, sig, z, a)
		if t := C.takeException(e); t != 0 {
			err = errors.New(gostring(e, C.jstring(invoke(e, C.jobject(t), "getMessage", "()Ljava/lang/String;", false, 0))))
			return
		}
		v = lookup(e, r)
	})
	return v, err
}

func invoke(e *C.JNIEnv, o C.jobject, name, sig string, z bool, a C.jobject) C.jobject {
	n, s := C.CString(name), C.CString(sig)
	defer C.free(unsafe.Pointer(n))
	defer C.free(unsafe.Pointer(s))
	return C.call(e, o, n, s, jboolean(z), a)
}

func as[T any](v any, err error) (T, error) {
	t, _ := v.(T)
	return t, err
}

func (j *javaObject) GetData(onlyUpdated bool) (*talroro.ScannerData, error) {
	return as[*talroro.ScannerData](j.call("getData", "(Z)Ltalroro/ScannerData;", onlyUpdated, nil))
}

func (j *javaObject) GetNetwork() (*talroro.NetworkSignals, error) {
	return as[*talroro.NetworkSignals](j.call("getNetwork", "()Ltalroro/NetworkSignals;", false, nil))
}

func (j *javaObject) GetWifi() (*talroro.Signals, error) {
	return as[*talroro.Signals](j.call("getWifi", "()Ltalroro/Signals;", false, nil))
}

func (j *javaObject) GetSignals() (*talroro.GEOSignal, error) {
	return as[*talroro.GEOSignal](j.call("getSignals", "()Ltalroro/GEOSignal;", false, nil))
}

func (j *javaObject) OnFinish() { j.call("onFinish", "()V", false, nil) }

func (j *javaObject) OnError(err error) {
	j.call("onError", "(Ljava/lang/Exception;)V", false, func(e *C.JNIEnv) C.jobject {
		return C.newException(e, exception, exceptionInit, jstring(e, err.Error()))
	})
}

func (j *javaObject) OnNotification(n *talroro.Notification) {
	j.call("onNotification", "(Ltalroro/Notification;)V", false, func(e *C.JNIEnv) C.jobject { return wrap(e, n) })
}
