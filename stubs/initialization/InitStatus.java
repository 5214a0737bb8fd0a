// Stand-in for the ads SDK's InitializationStatus.
package initialization;

public interface InitStatus {
}
