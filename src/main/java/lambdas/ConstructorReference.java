package lambdas;

/** A Kotlin constructor reference under the name the code uses. */
public abstract class ConstructorReference extends references.FunctionReferenceBase {
    public ConstructorReference(Class owner) {
        super(owner);
    }
}
