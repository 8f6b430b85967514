// Stand-in for RxHttp 1.x (written for this project).
package rxhttp.wrapper.exception;

public class HttpStatusCodeException extends Exception {
    private final int statusCode;

    public HttpStatusCodeException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
