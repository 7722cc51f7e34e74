/*
 * Builder whose build copies mode, arguments and the allowed flag into a fresh instance.
 */
package app.core;

public final class ExecuteRequestBuilder {
    public ApiFeature[] arguments;
    public boolean allowed;
    public Object target;
    public int mode;

    public ExecuteRequestBuilder build() {
        // target must be set before build is called; the check receives the message and the null
        // test.
        TaskRequestUtils.requireTrue("execute parameter required", this.target != null);
        ApiFeature[] features = this.arguments;
        boolean allowed = this.allowed;
        int mode = this.mode;
        ExecuteRequestBuilder executeRequestBuilder = new ExecuteRequestBuilder();
        // The built request keeps a reference to this builder.
        executeRequestBuilder.target = this;
        executeRequestBuilder.arguments = features;
        // allowed survives only when arguments is non-null. For example, allowed true with null
        // arguments builds false.
        executeRequestBuilder.allowed = features != null && allowed;
        executeRequestBuilder.mode = mode;
        return executeRequestBuilder;
    }
}
