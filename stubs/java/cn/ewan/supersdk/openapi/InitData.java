// Stand-in for the channel platform SDK's init result, for tests and local runs: carries nothing.
package cn.ewan.supersdk.openapi;

public class InitData {
}
