package internal;

/** A bound Kotlin function reference under the name the code uses. */
public abstract class FunctionReference extends references.FunctionReferenceBase {
    public FunctionReference(Object receiver, Class owner, String name, String signature) {
        super(receiver, owner, name, signature);
    }
}
