package com.tordevia.rechargehttpssdk.interfaces;

/**
 * The recharge service, reached over Hessian: one call per operation code, the message a JSON
 * object followed by its MD5; the answer a JSON object with RETCODE and RETMSG.
 */
public interface IAppService {
    /**
     * serviceCode selects the operation; returns the answer's JSON text.
     */
    String executeService(String serviceCode, String message);
}
