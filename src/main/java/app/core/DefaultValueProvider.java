/*
 * Supplies a default value chosen by kind: icons, mutable states, a dispatcher, empty collections,
 * a serial descriptor, random bytes, an HTTP client and zero-valued holders. Several kinds return
 * null or UnitValue.INSTANCE. Kinds 5 and 6 break out of the switch to the final return of
 * serialDescriptorImpl, which stays null for kind 5.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.Platform_commonKt;

public final class DefaultValueProvider implements Supplier2 {
    /**
     * Selects the branch in get(); any value that is not listed there falls into the default arm.
     */
    public final int kind;

    public DefaultValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        SerialDescriptorImpl serialDescriptorImpl = null;
        switch (i) {
            case 0:
                Icon3 icon3 = Icons.instance;
                return Icons.icon("ReadAloud", new IconSpec(2));
            case 1:
                Icon3 icon32 = Icons.instance;
                return Icons.icon("Branch", new IconSpec(28));
            case 2:
                Icon3 icon33 = Icons.instance;
                return Icons.icon("KnowledgeBook", new IconSpec(26));
            case 3:
                Icon3 icon34 = Icons.instance;
                return Icons.icon("MoreHorizontal", new DelayRequest(4)::transform);
            case 4:
                Icon3 icon35 = Icons.instance;
                return Icons.icon("MoreVertical", new IconSpec(3));
            case 5:
                break;
            case 6:
                // Kind 6 builds a descriptor named kotlin.Unit of kind OBJECT with no element
                // descriptors. With these constants both the blank-name check and the CLASS check
                // pass, so the descriptor is built.
                StructureKind structureKind = StructureKind.OBJECT.INSTANCE;
                SerialDescriptor[] descriptors = new SerialDescriptor[0];
                if (!Strings.isBlank("kotlin.Unit")) {
                    if (structureKind != StructureKind.CLASS.INSTANCE) {
                        ClassSerialDescriptorBuilder classBuilder = new ClassSerialDescriptorBuilder("kotlin.Unit");
                        // The element count comes from the builder's elementNames, and nothing has
                        // been added to it here.
                        serialDescriptorImpl = new SerialDescriptorImpl("kotlin.Unit", structureKind, classBuilder.getElementNames$kotlinx_serialization_core().size(), ArrayUtils.toList(descriptors), classBuilder);
                        break;
                    }
                    ThrowHelper.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    break;
                }
                ThrowHelper.illegalArgument("Blank serial names are prohibited");
                break;
            case 7:
                return new OverscrollConfiguration();
            case 8:
                return ChatUtils.createMutableState(CompanyFilter.TEAM);
            case 9:
                DefaultDispatcher defaultDispatcher = DefaultDispatcher.instance;
                return Dispatchers.getMain();
            case 10:
                return Platform_commonKt.compactArray(new ArrayList(0));
            case 11:
                return null;
            case 12:
                // Each call draws 16 new random bytes from RelayClient.random.
                byte[] bArr = new byte[16];
                RelayClient.random.nextBytes(bArr);
                return bArr;
            case 13:
            case 14:
            case 15:
                return unitValue;
            case 16:
                return Flows.empty;
            case 17:
                return new SafeMap(new LinkedHashMap());
            case 18:
                return null;
            case 19:
                return new Position(0);
            case 20:
                return new TimeValue(1L);
            case 21:
                return null;
            case 22:
                return Boolean.TRUE;
            case 23:
                return ChatUtils.createMutableState(Boolean.FALSE);
            case 24:
                return ChatUtils.createMutableState("");
            case 25:
                HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                timeUnit.getClass();
                // All three timeouts read the same "timeout" key, so a configured value sets
                // connect, read and write alike. Only the fallbacks differ: 10000 for connect and
                // 20000 for read and write.
                httpClientBuilder.connectTimeout = ConfigReader.getLong("timeout", 10000L);
                timeUnit.getClass();
                httpClientBuilder.readTimeout = ConfigReader.getLong("timeout", 20000L);
                timeUnit.getClass();
                httpClientBuilder.writeTimeout = ConfigReader.getLong("timeout", 20000L);
                // The retry, cache and logging flags are all switched off before the client is
                // built.
                httpClientBuilder.enableRetries = false;
                httpClientBuilder.enableCache = false;
                httpClientBuilder.enableLogging = false;
                httpClientBuilder.featureFlag = WebFeature.featureFive;
                LoggingInterceptor loggingInterceptor = new LoggingInterceptor(2);
                httpClientBuilder.interceptors.add(loggingInterceptor);
                return new ApiClient2(httpClientBuilder);
            case 26:
                return null;
            case 27:
                return null;
            case 28:
                // Kind 28 and every unlisted kind return a new PackedInts holding 0.
                return new PackedInts(0L);
            default:
                return new PackedInts(0L);
        }
        return serialDescriptorImpl;
    }

    public DefaultValueProvider(int i, Object obj) {
        this.kind = i;
    }
}
