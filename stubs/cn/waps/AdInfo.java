// Stand-in for the Waps ad SDK's description of one ad.
package cn.waps;

public class AdInfo {
}
