// Stand-in for the product identification of the ST25 NFC SDK (not served here). An ISO 15693 UID,
// most significant byte first, reads E0, the IC manufacturer code (02 for STMicroelectronics), then
// the IC reference; the ST25DV references are 0x24 (04K-I), 0x25 (04K-J), 0x26 (16K/64K-I) and
// 0x27 (16K/64K-J). 16K and 64K share a reference and are reported as 64K.
package nfccore;

public class Products {
    public enum Product {
        PRODUCT_UNKNOWN,
        PRODUCT_ST_ST25DV04K_I,
        PRODUCT_ST_ST25DV04K_J,
        PRODUCT_ST_ST25DV16K_I,
        PRODUCT_ST_ST25DV16K_J,
        PRODUCT_ST_ST25DV64K_I,
        PRODUCT_ST_ST25DV64K_J,
    }

    public static Product identify(Transceiver tag, byte[] uid) {
        if (uid == null || uid.length != 8 || uid[0] != (byte) 0xE0 || uid[1] != 0x02) {
            return Product.PRODUCT_UNKNOWN;
        }
        // The tag argument is ignored. The 16K and 64K parts share the IC reference, so only a
        // read of the tag's memory size could tell them apart. This stub never makes that read.
        switch (uid[2]) {
            case 0x24:
                return Product.PRODUCT_ST_ST25DV04K_I;
            case 0x25:
                return Product.PRODUCT_ST_ST25DV04K_J;
            case 0x26:
                return Product.PRODUCT_ST_ST25DV64K_I;
            case 0x27:
                return Product.PRODUCT_ST_ST25DV64K_J;
            default:
                return Product.PRODUCT_UNKNOWN;
        }
    }
}
