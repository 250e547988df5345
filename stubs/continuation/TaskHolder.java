// Part of the ad-SDK stand-in (stubs/); does nothing.
package continuation;

public class TaskHolder extends TaskBase {
    public TaskHolder.ResultSource resultSource;
    public TaskHolder.Continuation continuation;
    public interface Continuation {
        Object then(ResultHolder a) throws Exception;
    }
    public static class ResultSource {
        public void cancel() {}
        public void setException(Exception a) {}
        public void setResult(Object a) {}
    }
}
