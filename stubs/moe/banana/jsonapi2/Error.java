/*
 * Stand-in for moe.banana:jsonapi2 (not served here): one entry of a document's "errors".
 */
package moe.banana.jsonapi2;

public class Error {
    private String status;
    private String code;
    private String title;
    private String detail;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
