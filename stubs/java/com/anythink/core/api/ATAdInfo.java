// Stand-in for the ad network SDK's ad description, for tests and local runs: carries nothing.
package com.anythink.core.api;

public class ATAdInfo {
}
