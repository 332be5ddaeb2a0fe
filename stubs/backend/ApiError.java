/*
 * Part of the backend stand-in (the server the app's AllianceService talks to; see Backend): a
 * refused request, answered with its status and {"message": …, "errors": [{"detail": …}]}.
 */
package backend;

final class ApiError extends RuntimeException {
    final int status;

    ApiError(int status, String detail) {
        super(detail);
        this.status = status;
    }
}
