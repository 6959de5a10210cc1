// Stand-in for the Aliyun device-risk SDK (net.security.device.api): the device token handed to the risk service.
package net.security.device.api;

public class SecurityToken {
    public int code;
    public String token;
}
