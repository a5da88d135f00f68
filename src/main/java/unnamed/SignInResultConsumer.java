/*
 * Casts each received object to ResultStatus and delivers it to the client, never delivering null.
 */
package unnamed;

public final class SignInResultConsumer implements ValueConsumer {
    public final ServiceApi client;

    public SignInResultConsumer(ServiceApi client) {
        this.client = client;
    }

    @Override
    public final void accept(Object object) {
        ResultStatus arg = (ResultStatus) object;
        // A missing result is reported with status -3
        if (arg == null) {
            arg = new ResultStatus(-3);
        }
        client.deliver(arg);
    }
}
