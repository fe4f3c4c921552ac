package references;

import kotlin.jvm.internal.FunctionReference;

/** Kotlin function reference: a bound method reference of arity 2, or a constructor reference of arity 1. */
public abstract class FunctionReferenceBase extends FunctionReference {
    public FunctionReferenceBase(Object receiver, Class owner, String name, String signature) {
        super(2, receiver, owner, name, signature, 0);
    }

    public FunctionReferenceBase(Class owner) {
        super(1, NO_RECEIVER, owner, "<init>", "<init>(Landroid/view/View;)V", 0);
    }
}
