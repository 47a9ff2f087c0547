/*
 * Wraps a CommonDMSRModel result together with a status string, and prints both through toString.
 */
package com.ixtevan.bangladeshscouts.model.common_model;

public class CommonDMSResponse {

    /**
     * status starts as an empty string and has package access, while result starts null until
     * setResult is called.
     */
    String status = "";
    private CommonDMSRModel result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CommonDMSRModel getResult() {
        return result;
    }

    public void setResult(CommonDMSRModel result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "CommonDMSResponse{" +
                "status='" + status + '\'' +
                ", result=" + result +
                '}';
    }
}
