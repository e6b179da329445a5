/*
 * Keeps one package-private string field that holds a full HTTP server address with a port.
 */
package cn.mellavan;

public class Index {
    String 端口="http://app.example:45002";
}
