/*
 * kotlinx.serialization's SerialDescriptor under the name and the calls describeDescriptor and
 * descriptorHashCode use, and the iterator over its element descriptors.
 */
package app.core

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

@JvmInline
value class Descriptor(val descriptor: SerialDescriptor) {
    fun name(): String = descriptor.serialName

    fun kind(): SerialKind = descriptor.kind

    fun elementCount(): Int = descriptor.elementsCount

    fun elementName(index: Int): String = descriptor.getElementName(index)

    fun elementDescriptor(index: Int): Descriptor = Descriptor(descriptor.getElementDescriptor(index))
}

/** The element descriptors of [descriptor], in order; a new one is needed for each pass. */
class DescriptorElements(private val descriptor: Descriptor) : Iterator<Descriptor> {
    private var index = 0

    override fun hasNext(): Boolean = index < descriptor.elementCount()

    override fun next(): Descriptor = descriptor.elementDescriptor(index++)
}
