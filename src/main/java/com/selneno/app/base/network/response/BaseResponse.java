package com.selneno.app.base.network.response;

/**
 * response_code is SUCCESS (1) or FAIL (0), and show_err carries the message.
 */
public class BaseResponse {
    public final static int FAIL = 0;
    public final static int SUCCESS = 1;
    public int response_code;//反馈码，1，成功，0，失败
    public String show_err;//成功说明的信息，或失败原因
}
