/*
 * String resource id constants with a yubikit_ prefix: two otp entries and eight prompt entries,
 * holding ten consecutive values in field order. As compile-time constants they are copied into
 * calling code, so a changed value needs those callers recompiled.
 */
package unnamed;

public abstract class YubiKeyStrings {
    public static final int yubikit_otp_activity_title = 2131756543;
    public static final int yubikit_otp_touch = 2131756544;
    public static final int yubikit_prompt_activity_title = 2131756545;
    public static final int yubikit_prompt_enable_nfc = 2131756546;
    public static final int yubikit_prompt_image_desc = 2131756547;
    public static final int yubikit_prompt_plug_in = 2131756548;
    public static final int yubikit_prompt_plug_in_or_tap = 2131756549;
    public static final int yubikit_prompt_remove = 2131756550;
    public static final int yubikit_prompt_uv = 2131756551;
    public static final int yubikit_prompt_wait = 2131756552;
}
