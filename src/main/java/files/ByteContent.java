package files;

import java.util.Arrays;

public final class ByteContent {

    public final boolean flag;

    // defensive copy of the mutable byte array
    public final byte[] bytes;

    public ByteContent(byte[] bytes, boolean flag) {
        // A null array throws NullPointerException here, since bytes.length is read.
        this.bytes = Arrays.copyOf(bytes, bytes.length);
        this.flag = flag;
    }
}
