/*
 * A message-center type with an empty nested child type.
 */
package com.zalnovio.ylyw.bean;

public class MessageCenterBean {

    public static class MessageCenterChildBean {
    }
}
