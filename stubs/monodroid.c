/* Stand-in for the Xamarin.Android runtime's native library (libmonodroid). It binds a peer's
   native methods to trampolines, one per argument count that the peers use, that hand each
   call with its object and arguments to mono.android.Runtime.dispatch. */
#include <jni.h>

static jobject call (JNIEnv *env, jobject self, jint count, jobject *arguments)
{
	jclass runtime = (*env)->FindClass (env, "mono/android/Runtime");
	jmethodID dispatch = (*env)->GetStaticMethodID (env, runtime, "dispatch", "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
	jobjectArray array = (*env)->NewObjectArray (env, count, (*env)->FindClass (env, "java/lang/Object"), NULL);
	for (jint i = 0; i < count; i++)
		(*env)->SetObjectArrayElement (env, array, i, arguments [i]);
	return (*env)->CallStaticObjectMethod (env, runtime, dispatch, self, array);
}

static jobject call1 (JNIEnv *env, jobject self, jobject a)
{
	jobject arguments [] = { a };
	return call (env, self, 1, arguments);
}

static jobject call3 (JNIEnv *env, jobject self, jobject a, jobject b, jobject c)
{
	jobject arguments [] = { a, b, c };
	return call (env, self, 3, arguments);
}

static void *trampolines [] = { NULL, call1, NULL, call3 };

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass runtime, jclass type, jstring name, jstring signature, jint count)
{
	JNINativeMethod method = {
		(char *) (*env)->GetStringUTFChars (env, name, NULL),
		(char *) (*env)->GetStringUTFChars (env, signature, NULL),
		trampolines [count]
	};
	(*env)->RegisterNatives (env, type, &method, 1);
	(*env)->ReleaseStringUTFChars (env, name, method.name);
	(*env)->ReleaseStringUTFChars (env, signature, method.signature);
}
