/*
 * Stand-in for RxJava 1.1's rx.Completable.CompletableTransformer. RxLifecycle 0.6.1 was built on RxJava
 * 1.1 and names that type in its transformers; RxJava 1.2 renamed it Completable.Transformer, and RxJava
 * 1.1 cannot run under Robolectric (it loads android.os.Build through the system class loader). This
 * project never uses the Completable side of RxLifecycle; the type only has to exist.
 */
package rx;

import rx.functions.Func1;

public interface Completable$CompletableTransformer extends Func1<Completable, Completable> {
}
