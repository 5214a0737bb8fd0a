// Stand-in for the ads SDK's OnInitializationCompleteListener.
package initialization;

public interface InitCompleteListener {
    void onInitComplete(InitStatus status);
}
