// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.bumptech.glide.load;

public enum c_2 {
    
}
