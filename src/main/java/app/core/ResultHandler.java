package app.core;

public interface ResultHandler {
    Object handle(ResponseData result, SuspendLambda continuation);
}
