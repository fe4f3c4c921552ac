package references;

import kotlin.jvm.internal.FunctionReference;

/** Kotlin function reference: a bound method reference of arity 2. */
public abstract class FunctionReferenceBase extends FunctionReference {
    public FunctionReferenceBase(Object receiver, Class owner, String name, String signature) {
        super(2, receiver, owner, name, signature, 0);
    }
}
